/*
 * Binds a one-to-one thread's messages to rows and turns taps into calls on the hosting
 * ChatViewActivity. onBindViewHolder picks each row's alignment, colour and text from the
 * message's type and sender, and the row listeners call onRowClick or onRowLongClick with the
 * position current at tap time. Media rows are matched to a saved copy through localFile, so one
 * path decides both the open or download hint and what a tap does. Selection state lives in the
 * activity (isMultiSelect, actionMode); the adapter only keeps the selected list it is given, to
 * colour rows.
 */
package com.caldetec.chat.adaptor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.R;
import com.caldetec.chat.ChatViewActivity;
import com.caldetec.networkResponce.ChatResponse;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a one-to-one thread. A tap on a file row downloads it, and once it is here opens
 * it; a long press starts selecting messages.
 */
@SuppressLint("NotifyDataSetChanged")
public class ChatViewAdapter extends RecyclerView.Adapter<ChatViewAdapter.ChatViewHolder> {

    /**
     * Receives taps and is read for its multi-select flag. Null when built by
     * ChatViewGroupAdapter, which replaces both row listeners that would reach it.
     */
    private final ChatViewActivity activity;
    /**
     * Used for image loading and the external files directory; kept apart from activity so a
     * subclass can pass a context without a ChatViewActivity.
     */
    private final Context context;
    private List<ChatResponse.Chat> chats;
    /**
     * Rows found in this list with List.contains get the selected colour.
     */
    private List<ChatResponse.Chat> selectedIds = new ArrayList<>();

    public ChatViewAdapter(ChatViewActivity activity, ChatResponse chatResponse) {
        this(activity, activity, chatResponse);
    }

    /**
     * Package-private so a subclass can supply the context separately from the activity.
     */
    ChatViewAdapter(ChatViewActivity activity, Context context, ChatResponse chatResponse) {
        this.activity = activity;
        this.context = context;
        this.chats = chatResponse.getChat();
    }

    /**
     * Takes the response's list as it is, without copying it, and redraws every row.
     */
    public void UpdateData(ChatResponse chatResponse) {
        chats = chatResponse.getChat();
        notifyDataSetChanged();
    }

    public ChatResponse.Chat getItem(int position) {
        // Returns null for out-of-range positions, including the NO_POSITION (-1) that
        // getBindingAdapterPosition gives for a row being removed, so tap handlers must check for
        // null.
        return position >= 0 && position < chats.size() ? chats.get(position) : null;
    }

    /**
     * Keeps the given list itself, so later changes to it show on the next redraw; this call
     * redraws all rows.
     */
    public void setSelectedIds(ArrayList<ChatResponse.Chat> selectedIds) {
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        ChatResponse.Chat chat = chats.get(position);
        // Own messages carry "1" in myMsg and align to the end; others align to the start, and
        // date separators to the centre.
        boolean mine = "1".equals(chat.getMyMsg());
        holder.linRow.setGravity(chat.isDate() ? Gravity.CENTER_HORIZONTAL : mine ? Gravity.END : Gravity.START);
        // The selection colour wins over the sender colour.
        holder.linBubble.setBackgroundResource(selectedIds.contains(chat) ? R.color.chat_selected : mine ? R.color.chat_mine : R.color.chat_other);
        // The position is read when the tap happens, not captured here, so it stays correct after
        // rows are inserted or removed above.
        holder.itemView.setOnClickListener(v -> onRowClick(holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            onRowLongClick(holder.getBindingAdapterPosition());
            return true;
        });
        // Recycled holders keep their old visibility, so the reply line and image are hidden first
        // and shown again only for rows that need them.
        holder.tvReply.setVisibility(View.GONE);
        holder.ivImage.setVisibility(View.GONE);
        // Date separators show only the formatted date with an empty time, and skip everything
        // below.
        if (chat.isDate()) {
            holder.tvMsg.setText(chat.getMsgDateView());
            holder.tvTime.setText("");
            return;
        }
        // A reply quote shows only when the reply id is set, non-empty and not "0"; a quoted image
        // (reply type "1") shows a photo label instead of the quoted text.
        if (chat.getChatIdReply() != null && !chat.getChatIdReply().isEmpty() && !chat.getChatIdReply().equals("0")) {
            holder.tvReply.setVisibility(View.VISIBLE);
            holder.tvReply.setText("1".equals(chat.getReplyMsgType()) ? "\uD83D\uDDBC Photo" : chat.getReplyMsg());
        }
        // A null type is drawn as text and null data as empty, so the switch never receives null.
        String type = chat.getMsgType() == null ? VariableBag.MSG_TYPE_TEXT : chat.getMsgType();
        String data = chat.getMsgData() == null ? "" : chat.getMsgData();
        switch (type) {
            case VariableBag.MSG_TYPE_IMAGE:
                holder.ivImage.setVisibility(View.VISIBLE);
                // Clears the recycled picture first so the previous row's image does not show
                // while this one loads.
                holder.ivImage.setImageDrawable(null);
                Tools.displayImage(context, holder.ivImage, chat.getMsgImg());
                holder.tvMsg.setText(data);
                break;
            case VariableBag.MSG_TYPE_FILE:
            case VariableBag.MSG_TYPE_AUDIO:
            case VariableBag.MSG_TYPE_VIDEO:
                // Icon per type, original name and size in KB, then a hint: none while uploading,
                // open when localFile exists, download otherwise; a saved 120 KB "a.pdf" ends
                // "a.pdf (120 KB)" with "Tap to open" on the next line.
                holder.tvMsg.setText((type.equals(VariableBag.MSG_TYPE_FILE) ? "\uD83D\uDCC4 " : type.equals(VariableBag.MSG_TYPE_AUDIO) ? "\uD83C\uDFB5 " : "\uD83C\uDFAC ")
                        + chat.getFile_original_name() + " (" + chat.getFile_size() + " KB)"
                        + (chat.isUploading() ? "" : localFile(chat).exists() ? "\nTap to open" : "\nTap to download"));
                break;
            case VariableBag.MSG_TYPE_LOCATION:
                holder.tvMsg.setText("\uD83D\uDCCD " + data);
                break;
            case VariableBag.MSG_TYPE_CONTACT:
                // Contact data is name@phone; the @ becomes a line break, so "x@123" shows on two
                // lines.
                holder.tvMsg.setText("\uD83D\uDC64 " + data.replace("@", "\n"));
                break;
            default:
                holder.tvMsg.setText(data);
        }
        // Time suffix: the uploading text while uploading; on own rows a double mark when
        // msgStatus is "1" and a single mark otherwise; nothing on others' rows.
        holder.tvTime.setText(chat.getMsgDate() + (chat.isUploading() ? "  Uploading..." : mine ? "1".equals(chat.getMsgStatus()) ? "  \u2713\u2713" : "  \u2713" : ""));
    }

    private void onRowClick(int position) {
        // While selecting, a tap goes to multiSelect instead of opening anything.
        if (activity.isMultiSelect) {
            activity.multiSelect(position);
            return;
        }
        ChatResponse.Chat chat = getItem(position);
        // Date rows, uploads in progress and rows without a type do nothing; the null check covers
        // a row already removed.
        if (chat == null || chat.isDate() || chat.isUploading() || chat.getMsgType() == null) return;
        switch (chat.getMsgType()) {
            case VariableBag.MSG_TYPE_IMAGE:
            case VariableBag.MSG_TYPE_FILE:
            case VariableBag.MSG_TYPE_AUDIO:
            case VariableBag.MSG_TYPE_VIDEO:
                // Images, files, audio and video share one rule: open the saved copy if localFile
                // finds it, otherwise download it with the same folder and extension localFile
                // uses.
                File file = localFile(chat);
                if (file.exists()) {
                    activity.openFile(Uri.fromFile(file));
                } else {
                    activity.downloadFile(chat.getMsgImg(), chat.getChatId(), chat, folder(chat), extension(chat));
                }
                break;
            case VariableBag.MSG_TYPE_LOCATION:
                // Puts the stored lat,long string into a map query URL and opens it with whatever
                // app handles ACTION_VIEW.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=loc:" + chat.getLocation_lat_long())));
                break;
            case VariableBag.MSG_TYPE_CONTACT:
                try {
                    // Splits at the first @ only, so a phone part holding another @ stays whole;
                    // data without @ makes split[1] throw, and null data throws too, and the catch
                    // only logs, so no contact screen opens.
                    String[] split = chat.getMsgData().split("@", 2);
                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    intent.setType("vnd.android.cursor.dir/raw_contact");
                    intent.putExtra("name", split[0]);
                    intent.putExtra("phone", split[1]);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void onRowLongClick(int position) {
        // The first long press turns on selection mode and starts the action mode once, with the
        // activity as its callback; every long press then hands the position to multiSelect.
        if (!activity.isMultiSelect) {
            activity.isMultiSelect = true;
            if (activity.actionMode == null) {
                activity.actionMode = activity.startSupportActionMode(activity);
            }
        }
        activity.multiSelect(position);
    }

    /**
     * Where downloadFile keeps the row's file: named after the chat id, with the URL's extension.
     */
    File localFile(ChatResponse.Chat chat) {
        // Builds the app's external files directory, a fixed subfolder, the type folder, then chat
        // id plus extension; an image row with chat id 42 and a URL ending "/a.jpg" gives
        // ".../Images/42.jpg".
        return new File(context.getExternalFilesDir(null) + "/crediaNagpur/" + folder(chat), chat.getChatId() + extension(chat));
    }

    private static String folder(ChatResponse.Chat chat) {
        // msgType must be non-null, since a switch on a null String throws NullPointerException;
        // callers here reach it only for media types. Files and any unlisted type go to Documents.
        switch (chat.getMsgType()) {
            case VariableBag.MSG_TYPE_IMAGE:
                return "Images";
            case VariableBag.MSG_TYPE_AUDIO:
                return "Audio";
            case VariableBag.MSG_TYPE_VIDEO:
                return "Video";
            default:
                return "Documents";
        }
    }

    private static String extension(ChatResponse.Chat chat) {
        // Uses the last dot only if it falls after the last slash: ".../doc.pdf" gives ".pdf", but
        // ".../v1.2/doc" gives "" because that dot is in a folder name. A null or dotless URL
        // gives "", as -1 is not greater than the slash index.
        String url = chat.getMsgImg() == null ? "" : chat.getMsgImg();
        int dot = url.lastIndexOf('.');
        return dot > url.lastIndexOf('/') ? url.substring(dot) : "";
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder so binding does not search the view tree for every row.
         */
        final LinearLayout linRow, linBubble;
        final TextView tvReply, tvMsg, tvTime;
        final ImageView ivImage;

        ChatViewHolder(View view) {
            super(view);
            linRow = view.findViewById(R.id.lin_row);
            linBubble = view.findViewById(R.id.lin_bubble);
            tvReply = view.findViewById(R.id.tv_chat_reply);
            ivImage = view.findViewById(R.id.iv_chat_image);
            tvMsg = view.findViewById(R.id.tv_chat_msg);
            tvTime = view.findViewById(R.id.tv_chat_time);
        }
    }
}
