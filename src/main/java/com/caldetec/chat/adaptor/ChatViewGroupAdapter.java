/*
 * Reuses the one-to-one row drawing for a group thread and sends every gesture to a ChatDelete
 * listener instead of the activity. onBindViewHolder lets the superclass draw the row, then puts
 * msgFor before others' times, replaces the row listeners and wires the reply, time and delete
 * taps. Its own onRowClick routes each message type to a matching ChatDelete method and downloads
 * missing audio or video itself to localFile's path. setUpInterface must be called before any row
 * is bound or tapped, since chatDelete is used without a null check.
 */
package com.caldetec.chat.adaptor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caldetec.R;
import com.caldetec.chat.ChatViewGroupActivity;
import com.caldetec.networkResponce.ChatResponse;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import java.io.File;

/**
 * The rows of a group thread, drawn as the one-to-one rows plus the sender's name; every gesture
 * goes to the screen through ChatDelete.
 */
public class ChatViewGroupAdapter extends ChatViewAdapter {

    /**
     * Callbacks into the group screen; the load-more signal and every row gesture arrive here.
     */
    public interface ChatDelete {
        void loadmore(int position, int count);
        void chatClick(ChatResponse.Chat chat, int position, String userId);
        void onClick(int position);
        void onLongClick(int position);
        void locationDiration(String latLong, String address);
        void onDocClick(String url);
        void ContactAdd(String nameAtPhone);
        void onImageClick(String url);
        void playingView(int position);
        void playVideo(int position, String localPath, ChatResponse.Chat chat);
        void onReplyMessageClick(int position, ChatResponse.Chat chat);
        void chatDel(int position, String chatId);
    }

    /**
     * Kept here because the superclass receives null as its activity; read only for the
     * multi-select flag.
     */
    private final ChatViewGroupActivity activity;
    private ChatDelete chatDelete;

    public ChatViewGroupAdapter(ChatViewGroupActivity activity, ChatResponse chatResponse, TextView tvBlockDate) {
        // Null activity and the group activity as context: the superclass needs the context for
        // images and file paths, while its activity-based listeners are replaced in
        // onBindViewHolder.
        super(null, activity, chatResponse);
        this.activity = activity;
    }

    public void setUpInterface(ChatDelete chatDelete) {
        this.chatDelete = chatDelete;
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ChatResponse.Chat chat = getItem(position);
        boolean other = !chat.isDate() && !"1".equals(chat.getMyMsg());
        // Binding the top row asks the screen to load older messages, passing the current row
        // count.
        if (position == 0) chatDelete.loadmore(position, getItemCount());
        // Puts msgFor before the time text the superclass already set.
        if (other) holder.tvTime.setText(chat.getMsgFor() + "  " + holder.tvTime.getText());
        // Cleared on own and date rows so a recycled holder does not keep the previous row's
        // listener.
        holder.tvTime.setOnClickListener(other ? v -> chatDelete.chatClick(chat, holder.getBindingAdapterPosition(), chat.getMsgBy()) : null);
        holder.tvReply.setOnClickListener(v -> chatDelete.onReplyMessageClick(holder.getBindingAdapterPosition(), chat));
        // These replace the listeners the superclass set, so taps never reach its handlers or its
        // null activity.
        holder.itemView.setOnClickListener(v -> onRowClick(holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            chatDelete.onLongClick(holder.getBindingAdapterPosition());
            return true;
        });
        View delete = holder.itemView.findViewById(R.id.iv_chat_delete);
        // The delete icon shows only on own messages that have finished uploading.
        delete.setVisibility("1".equals(chat.getMyMsg()) && !chat.isUploading() ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> chatDelete.chatDel(holder.getBindingAdapterPosition(), chat.getChatId()));
    }

    /**
     * Private, so it does not override the superclass method of the same name; only the listener
     * above calls it.
     */
    private void onRowClick(int position) {
        ChatResponse.Chat chat = getItem(position);
        // Selection mode and rows with nothing to open all fall back to onClick, leaving the
        // decision to the screen.
        if (activity.isMultiSelect || chat == null || chat.isDate() || chat.isUploading() || chat.getMsgType() == null) {
            chatDelete.onClick(position);
            return;
        }
        switch (chat.getMsgType()) {
            case VariableBag.MSG_TYPE_IMAGE:
                chatDelete.onImageClick(chat.getMsgImg());
                break;
            case VariableBag.MSG_TYPE_FILE:
                chatDelete.onDocClick(chat.getMsgImg());
                break;
            case VariableBag.MSG_TYPE_AUDIO:
            case VariableBag.MSG_TYPE_VIDEO:
                File file = localFile(chat);
                if (file.exists()) {
                    chatDelete.playingView(position);
                    chatDelete.playVideo(position, file.getPath(), chat);
                } else {
                    // Saves to localFile's folder and name, so once done the row shows its open
                    // hint and the next tap plays the file; errors are only logged.
                    PRDownloader.download(chat.getMsgImg(), file.getParent(), file.getName()).build().start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // Uses the position read at tap time; the redraw picks up the row's
                            // new hint.
                            notifyItemChanged(position);
                        }

                        @Override
                        public void onError(Error error) {
                            Tools.log("@@@@", "onError: " + error.getServerErrorMessage());
                        }
                    });
                }
                break;
            case VariableBag.MSG_TYPE_LOCATION:
                chatDelete.locationDiration(chat.getLocation_lat_long(), chat.getMsgData());
                break;
            case VariableBag.MSG_TYPE_CONTACT:
                chatDelete.ContactAdd(chat.getMsgData());
                break;
            default:
                chatDelete.onClick(position);
        }
    }
}
