/*
 * Shows each menu entry's title, icon and, when the entry is locked, a lock mark, and forwards row
 * taps to a single MenuClickInterFace. The listener gets the entry's click key, title, icon and id
 * along with the entry itself. The list is held as given and never replaced here, so the owner
 * must notify the adapter after changing it.
 */
package com.caldetec.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.R;
import com.caldetec.networkResponce.HomeMenuResponse;
import com.caldetec.utils.Tools;

import java.util.List;

/**
 * The dashboard's menu entries (or a sub-menu's), each with its icon, title and a lock mark.
 */
public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> {

    public interface MenuClickInterFace {
        void clickMenu(String menuClick, String menuTitle, int position, String menuIcon, String appmenuId, HomeMenuResponse.Appmenu appmenu);
    }

    private final List<HomeMenuResponse.Appmenu> list;
    private MenuClickInterFace menuClickInterFace;

    public HomeMenuAdapter(List<HomeMenuResponse.Appmenu> list) {
        this.list = list;
    }

    public void setUpInterface(MenuClickInterFace menuClickInterFace) {
        this.menuClickInterFace = menuClickInterFace;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeMenuResponse.Appmenu appmenu = list.get(position);
        holder.tvMenuTitle.setText(appmenu.getMenuTitle());
        // GONE rather than INVISIBLE, so unlocked rows reserve no space for the mark. Setting it
        // on every bind also clears a mark left behind by a recycled locked row.
        holder.imgLock.setVisibility(appmenu.isLocked() ? View.VISIBLE : View.GONE);
        Tools.displayImage(holder.itemView.getContext(), holder.imgMenuIcon, appmenu.getMenuIcon());
        holder.itemView.setOnClickListener(v -> {
            if (menuClickInterFace != null) {
                // The position is read at tap time with getAdapterPosition, so it follows later
                // moves. It can be NO_POSITION (-1) while the row is being removed, yet appmenu
                // stays the entry bound earlier.
                menuClickInterFace.clickMenu(appmenu.getMenuClick(), appmenu.getMenuTitle(), holder.getAdapterPosition(), appmenu.getMenuIcon(), appmenu.getAppmenuId(), appmenu);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgMenuIcon;
        final ImageView imgLock;
        final TextView tvMenuTitle;

        ViewHolder(View itemView) {
            super(itemView);
            imgMenuIcon = itemView.findViewById(R.id.imgMenuIcon);
            imgLock = itemView.findViewById(R.id.imgLock);
            tvMenuTitle = itemView.findViewById(R.id.tvMenuTitle);
        }
    }
}
