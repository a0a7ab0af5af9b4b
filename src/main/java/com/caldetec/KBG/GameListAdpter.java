/*
 * Binds each game's name and formatted date into item_home_card rows. A tap first reports the game
 * to the WingSelectInterface, then opens KBGNewActivity with the game's id as game_id. The list is
 * kept as given, so later changes to it show only after the adapter is notified.
 */
package com.caldetec.KBG;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.R;
import com.caldetec.networkResponce.KBGGameListResponse;
import com.caldetec.utils.Tools;

import java.util.List;

/**
 * The quiz games in a horizontal picker: a tap picks the game and opens it.
 */
public class GameListAdpter extends RecyclerView.Adapter<GameListAdpter.ViewHolder> {

    public interface WingSelectInterface {
        void click(String s, String id, int position, ViewHolder viewHolder);
    }

    private final List<KBGGameListResponse.Game> list;
    private final WingSelectInterface wingSelectInterface;

    public GameListAdpter(List<KBGGameListResponse.Game> list, WingSelectInterface wingSelectInterface) {
        this.list = list;
        this.wingSelectInterface = wingSelectInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KBGGameListResponse.Game game = list.get(position);
        holder.tvCardName.setText(game.getGameName());
        holder.tvCardDetail.setText(Tools.getFormattedDate(game.getGameDate()));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not bind time, so it stays right after rows move;
            // it is NO_POSITION (-1) once the row is no longer bound.
            wingSelectInterface.click(game.getGameName(), game.getGameId(), holder.getAdapterPosition(), holder);
            v.getContext().startActivity(new Intent(v.getContext(), KBGNewActivity.class).putExtra("game_id", game.getGameId()));
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Also used by KBGGameResultAdapter, so both ids must stay in item_home_card.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCardName;
        final TextView tvCardDetail;

        ViewHolder(View itemView) {
            super(itemView);
            tvCardName = itemView.findViewById(R.id.tvCardName);
            tvCardDetail = itemView.findViewById(R.id.tvCardDetail);
        }
    }
}
