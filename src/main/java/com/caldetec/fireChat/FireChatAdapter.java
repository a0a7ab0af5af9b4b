/*
 * Binds chat messages to one inflated row layout with a single view type. The activity swaps in
 * the chats list and sets myId, and each bind compares myId to the message's sender id to place
 * the row at the end or the start.
 */
package com.caldetec.fireChat;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.R;
import com.caldetec.fireChat.model.ChatData;

import java.util.ArrayList;
import java.util.List;

public class FireChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ChatData> chats = new ArrayList<>();
    /**
     * Must be set before the first bind, because equals is called on it.
     */
    String myId;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_view, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A message with empty text shows its file URL instead, and the view with the time id is
        // given the sender name.
        ChatData chat = chats.get(position);
        ((LinearLayout) holder.itemView).setGravity(myId.equals(chat.senderId) ? Gravity.END : Gravity.START);
        ((TextView) holder.itemView.findViewById(R.id.tv_chat_msg)).setText(chat.msg.isEmpty() ? chat.fileUrl : chat.msg);
        ((TextView) holder.itemView.findViewById(R.id.tv_chat_time)).setText(chat.senderName);
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }
}
