/*
 * Lists members with their short name, full name and block, and passes the tapped member to a
 * MemberClick listener. The screen can swap the whole list with upDateData, and may attach the
 * listener at any time, because it is read only when a tap happens.
 */
package com.caldetec.chat.adaptor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.R;
import com.caldetec.networkResponce.MemberListResponse;

import java.util.List;

/**
 * The members one can start a chat with; a tap hands the member to the screen.
 */
@SuppressLint("NotifyDataSetChanged")
public class CraeteNewChatAdaptor extends RecyclerView.Adapter<CraeteNewChatAdaptor.MemberViewHolder> {

    /**
     * Implemented by the screen to receive the tapped member.
     */
    public interface MemberClick {
        void onMemberClick(MemberListResponse.Member member);
    }

    private final Context context;
    /**
     * Held as given, not copied; must be non-null because getItemCount reads its size.
     */
    private List<MemberListResponse.Member> members;
    private MemberClick memberClick;

    public CraeteNewChatAdaptor(Context context, List<MemberListResponse.Member> members) {
        this.context = context;
        this.members = members;
    }

    public void upDateData(List<MemberListResponse.Member> members) {
        this.members = members;
        // Redraws every row because any part of the list may have changed.
        notifyDataSetChanged();
    }

    public void setUpInterface(MemberClick memberClick) {
        this.memberClick = memberClick;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        return new MemberViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        MemberListResponse.Member member = members.get(position);
        holder.tvInitials.setText(member.getShortName());
        holder.tvName.setText(member.getUserFullName());
        holder.tvBlock.setText(member.getBlockName());
        // Captures the member bound here; a tap before setUpInterface is called is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (memberClick != null) memberClick.onMemberClick(member);
        });
    }

    static class MemberViewHolder extends RecyclerView.ViewHolder {
        final TextView tvInitials, tvName, tvBlock;

        MemberViewHolder(View view) {
            super(view);
            tvInitials = view.findViewById(R.id.tv_member_initials);
            tvName = view.findViewById(R.id.tv_member_name);
            tvBlock = view.findViewById(R.id.tv_member_block);
        }
    }
}
