/*
 * Binds members to VendorHomeAdapter's card layout and view holder, showing each member's full
 * name, unit and profile picture. A tapped member is passed to the listener set by setUpInterface.
 * The list is held as given, and taps made before setUpInterface, or after null is set, are
 * ignored.
 */
package com.caldetec.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.R;
import com.caldetec.networkResponce.SliderResponse;
import com.caldetec.utils.Tools;

import java.util.List;

/**
 * The society's members on the dashboard: photo, name and unit.
 */
public class MemberHomeAdapter extends RecyclerView.Adapter<VendorHomeAdapter.ViewHolder> {

    public interface MembersInterFace {
        void click(SliderResponse.Member member);
    }

    private final List<SliderResponse.Member> list;
    private MembersInterFace membersInterFace;

    public MemberHomeAdapter(List<SliderResponse.Member> list) {
        this.list = list;
    }

    public void setUpInterface(MembersInterFace membersInterFace) {
        this.membersInterFace = membersInterFace;
    }

    @NonNull
    @Override
    public VendorHomeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses VendorHomeAdapter.ViewHolder, so changing its view fields or item_home_card
        // affects this adapter as well.
        return new VendorHomeAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VendorHomeAdapter.ViewHolder holder, int position) {
        SliderResponse.Member member = list.get(position);
        holder.tvCardName.setText(member.getUserFullName());
        holder.tvCardDetail.setText(member.getUnitName());
        Tools.displayImage(holder.itemView.getContext(), holder.imgCard, member.getUserProfilePic());
        // The member is captured at bind time, so a tap reports the member from this row's most
        // recent bind.
        holder.itemView.setOnClickListener(v -> {
            if (membersInterFace != null) {
                membersInterFace.click(member);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
