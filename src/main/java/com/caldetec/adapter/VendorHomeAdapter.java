/*
 * Fills one dashboard card per local service provider with the provider's name, category name and
 * user image, and hands a tapped provider to the VendorInterFace set through setUpInterface. The
 * list is read on every bind and count, so it has to stay in step with what the adapter has been
 * told.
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
import com.caldetec.networkResponce.ServiceProviderDetailsResponse;
import com.caldetec.utils.Tools;

import java.util.List;

/**
 * The local service providers on the dashboard: photo, name and category.
 */
public class VendorHomeAdapter extends RecyclerView.Adapter<VendorHomeAdapter.ViewHolder> {

    public interface VendorInterFace {
        void click(ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider);
    }

    /**
     * Kept by reference. getItemCount and onBindViewHolder read it directly, so the owner changes
     * it only together with a matching notify call.
     */
    private final List<ServiceProviderDetailsResponse.LocalServiceProvider> list;
    private VendorInterFace vendorInterFace;

    public VendorHomeAdapter(List<ServiceProviderDetailsResponse.LocalServiceProvider> list) {
        this.list = list;
    }

    /**
     * May be left unset; the click handler checks for null, so taps then do nothing.
     */
    public void setUpInterface(VendorInterFace vendorInterFace) {
        this.vendorInterFace = vendorInterFace;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ServiceProviderDetailsResponse.LocalServiceProvider provider = list.get(position);
        holder.tvCardName.setText(provider.getServiceProviderName());
        holder.tvCardDetail.setText(provider.getServiceProviderCategoryName());
        // The image loader gets the row's own context and the card's ImageView, so a recycled card
        // is reloaded with the provider now bound to it.
        Tools.displayImage(holder.itemView.getContext(), holder.imgCard, provider.getServiceProviderUserImage());
        // Each bind replaces the row's click listener, so a recycled row reports the provider
        // currently bound to it rather than an earlier one.
        holder.itemView.setOnClickListener(v -> {
            if (vendorInterFace != null) {
                vendorInterFace.click(provider);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The three views are looked up once when a card is created, so binding only sets their
     * contents.
     */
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
