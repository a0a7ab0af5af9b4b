/*
 * Shows service provider categories as image cards and narrows them by name without another
 * request. allList keeps the full set from the constructor or UpdateData, and list holds what the
 * rows show. search rebuilds list from allList each time, so every query starts again from all
 * categories. onCategoryClick reads the row from list and, if a listener was set with
 * setUpListner, reports the category's id, name, position and sub-categories to it.
 */
package com.caldetec.serviceProviderOld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.KBG.KBGNewActivityItemClickDispatcher;
import com.caldetec.R;
import com.caldetec.networkResponce.ServiceProviderResponse;
import com.caldetec.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * The service provider categories in the grid, filtered in place by name.
 */
public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {

    /**
     * Receives a tapped category: its id, its name, its row position and its untyped sub-category
     * list.
     */
    public interface SelectStaffClickInterFace {
        void clickStaff(String catId, String catName, int pos, ArrayList subCategory);
    }

    private final Context context;
    /**
     * The full set; search only reads it, because it builds list as a new ArrayList.
     */
    private List<ServiceProviderResponse.LocalServiceProvider> allList;
    /**
     * The rows shown; this is the same list object as allList until search first runs.
     */
    public List<ServiceProviderResponse.LocalServiceProvider> list;
    private SelectStaffClickInterFace selectStaffClickInterFace;

    public ServiceAdapter(Context context, List<ServiceProviderResponse.LocalServiceProvider> list) {
        this.context = context;
        this.allList = list;
        this.list = list;
    }

    public void setUpListner(SelectStaffClickInterFace selectStaffClickInterFace) {
        this.selectStaffClickInterFace = selectStaffClickInterFace;
    }

    public void UpdateData(ServiceProviderResponse serviceProviderResponse) {
        allList = serviceProviderResponse.getLocalServiceProvider();
        // Resets any filter: after an update every category shows until search runs again.
        list = allList;
        notifyDataSetChanged();
    }

    public void search(CharSequence query, LinearLayout linLayNoData, RecyclerView recyclerView) {
        // The match is a case-insensitive substring test on the category name. An empty or blank
        // query keeps every category, and "pl" matches "Plumber".
        String q = query.toString().trim().toLowerCase();
        list = new ArrayList<>();
        for (ServiceProviderResponse.LocalServiceProvider item : allList) {
            if (item.getServiceProviderCategoryName().toLowerCase().contains(q)) {
                list.add(item);
            }
        }
        // The caller's no-data layout and the list swap visibility, so exactly one of them shows.
        linLayNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ServiceProviderResponse.LocalServiceProvider item = list.get(position);
        holder.tvCardName.setText(item.getServiceProviderCategoryName());
        Tools.displayImage(context, holder.imgCard, item.getServiceProviderCategoryImage());
        holder.itemView.setOnClickListener(new KBGNewActivityItemClickDispatcher(this, position, item.getSubCategory(), 4));
    }

    public static void onCategoryClick(ServiceAdapter adapter, int position, ArrayList<?> subCategory, View view) {
        ServiceProviderResponse.LocalServiceProvider item = adapter.list.get(position);
        // With no listener set, the tap does nothing.
        if (adapter.selectStaffClickInterFace != null) {
            adapter.selectStaffClickInterFace.clickStaff(item.getLocalServiceProviderId(), item.getServiceProviderCategoryName(), position, subCategory);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgCard;
        final TextView tvCardName;

        ViewHolder(View itemView) {
            super(itemView);
            imgCard = itemView.findViewById(R.id.imgCard);
            tvCardName = itemView.findViewById(R.id.tvCardName);
        }
    }
}
