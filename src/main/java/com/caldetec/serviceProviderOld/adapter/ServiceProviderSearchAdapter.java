/*
 * Lists the categories of a search reply, and each card's detail line shows how many matching
 * providers it holds. onSearchCategoryClick replaces the search activity's list adapter with a
 * ServiceProviderSearchDetailAdapter for the providers it is given. The category rows then leave
 * the screen until the next search reply sets new ones.
 */
package com.caldetec.serviceProviderOld.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.KBG.KBGNewActivityItemClickDispatcher;
import com.caldetec.R;
import com.caldetec.networkResponce.ServiceProviderDetailsResponse;
import com.caldetec.networkResponce.ServiceProviderResponse;
import com.caldetec.serviceProviderOld.ServiceProviderSearchActivity;
import com.caldetec.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories holding providers that match a search; a tap lists that category's matches.
 */
public class ServiceProviderSearchAdapter extends RecyclerView.Adapter<ServiceProviderSearchAdapter.ViewHolder> {

    /**
     * Held as the search activity itself, not a plain Context, so a tap can reach its
     * recyclerProvider.
     */
    private final ServiceProviderSearchActivity activity;
    private final List<ServiceProviderResponse.LocalServiceProvider> list;

    public ServiceProviderSearchAdapter(ServiceProviderSearchActivity activity, List<ServiceProviderResponse.LocalServiceProvider> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_home_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ServiceProviderResponse.LocalServiceProvider item = list.get(position);
        holder.tvCardName.setText(item.getServiceProviderCategoryName());
        // The provider count: a category with 3 matching providers shows "3".
        holder.tvCardDetail.setText(String.valueOf(item.getServiceProvider().size()));
        Tools.displayImage(activity, holder.imgCard, item.getServiceProviderCategoryImage());
        holder.itemView.setOnClickListener(new KBGNewActivityItemClickDispatcher(this, position, item.getServiceProvider(), 6));
    }

    @SuppressWarnings("unchecked")
    public static void onSearchCategoryClick(ServiceProviderSearchAdapter adapter, int position, ArrayList<?> providers, View view) {
        // The unchecked cast takes the given list as detail providers; Java checks element types
        // only when each one is read by the detail adapter.
        adapter.activity.recyclerProvider.setAdapter(new ServiceProviderSearchDetailAdapter(adapter.activity, (List<ServiceProviderDetailsResponse.LocalServiceProvider>) providers));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgCard;
        final TextView tvCardName;
        final TextView tvCardDetail;

        ViewHolder(View itemView) {
            super(itemView);
            imgCard = itemView.findViewById(R.id.imgCard);
            tvCardName = itemView.findViewById(R.id.tvCardName);
            tvCardDetail = itemView.findViewById(R.id.tvCardDetail);
        }
    }
}
