/*
 * Lists the providers handed in, one card each with name, phone and picture. onProviderCallClick
 * takes the phone of the row at the given position from list and passes it to Tools.callDialer.
 * list and the view holder are public and are shared with ServiceProviderSearchDetailAdapter,
 * which extends this class.
 */
package com.caldetec.serviceProviderOld.adapter;

import android.content.Context;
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
import com.caldetec.utils.Tools;

import java.util.List;

/**
 * The providers of a category or sub-category; a tap calls the provider.
 */
public class ServiceProviderDetailAdapter extends RecyclerView.Adapter<ServiceProviderDetailAdapter.selectStaffViewHolder> {

    private final Context context;
    /**
     * Kept as given, not copied, so later changes to the caller's list reach the rows only after
     * the adapter is told of them.
     */
    public final List<ServiceProviderDetailsResponse.LocalServiceProvider> list;

    public ServiceProviderDetailAdapter(Context context, List<ServiceProviderDetailsResponse.LocalServiceProvider> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public selectStaffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new selectStaffViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull selectStaffViewHolder holder, int position) {
        ServiceProviderDetailsResponse.LocalServiceProvider provider = list.get(position);
        holder.tvCardName.setText(provider.getServiceProviderName());
        // The card's detail line shows the phone, the same number that onProviderCallClick dials.
        holder.tvCardDetail.setText(provider.getServiceProviderPhone());
        Tools.displayImage(context, holder.imgCard, provider.getServiceProviderUserImage());
        holder.itemView.setOnClickListener(new KBGNewActivityItemClickDispatcher(this, position, holder, 5));
    }

    public static void onProviderCallClick(ServiceProviderDetailAdapter adapter, int position, selectStaffViewHolder holder, View view) {
        // The phone is read from list at tap time, using the position given when the row was
        // bound.
        Tools.callDialer(adapter.context, adapter.list.get(position).getServiceProviderPhone());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class selectStaffViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imgCard;
        public final TextView tvCardName;
        public final TextView tvCardDetail;

        selectStaffViewHolder(View itemView) {
            super(itemView);
            imgCard = itemView.findViewById(R.id.imgCard);
            tvCardName = itemView.findViewById(R.id.tvCardName);
            tvCardDetail = itemView.findViewById(R.id.tvCardDetail);
        }
    }

    public static void onProviderDetailViewClick(ServiceProviderDetailAdapter adapter, View view) {
        // Only logs the tapped view's id under this class's tag; nothing else follows.
        Tools.log("ServiceProviderDetailAdapter", "clicked view " + view.getId());
    }
}
