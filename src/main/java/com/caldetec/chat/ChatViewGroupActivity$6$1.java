/*
 * Turns the group chat adapter's callbacks for taps, long presses, locations, documents, contacts,
 * images, videos, replies and deletes into actions on the owning activity. A long press starts
 * multi-select, and later taps toggle rows while that mode stays on. A delete sends a request on
 * an IO thread, and the reply goes to a subscriber that holds the row position. Flags and lists
 * such as isMultiSelect, selectedMessage, palyView and the chat list live on the activity.
 */
package com.caldetec.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import com.caldetec.chat.adaptor.ChatViewGroupAdapter;
import com.caldetec.fragment.ImageViewFragment;
import com.caldetec.memberProfile.NewMemberDetailsActivity;
import com.caldetec.networkResponce.ChatResponse;

import java.io.File;
import java.util.ArrayList;

import rx.schedulers.Schedulers;

class ChatViewGroupActivity$6$1 implements ChatViewGroupAdapter.ChatDelete {
    public final ChatViewGroupActivity$6 this$1;

    @Override
    public final void loadmore(int i, int i2) {
    }

    public ChatViewGroupActivity$6$1(ChatViewGroupActivity$6 chatViewGroupActivity$6) {
        this.this$1 = chatViewGroupActivity$6;
    }

    @Override
    public final void chatClick(ChatResponse.Chat chat, int i, String str) {
        Intent intent = new Intent(this.this$1.this$0, NewMemberDetailsActivity.class);
        intent.putExtra("recidentName", chat.getMsgFor());
        intent.putExtra("recidentId", chat.getMsgBy());
        this.this$1.this$0.startActivity(intent);
    }

    @Override
    public final void onClick(int i) {
        // A plain tap toggles a row only while multi-select is on; at other times it does nothing
        // here.
        if (this.this$1.this$0.isMultiSelect) {
            this.this$1.this$0.multiSelect(i);
        }
    }

    @Override
    public final void onLongClick(int i) {
        // The first long press starts with an empty selection list and opens action mode with the
        // activity as callback; the pressed row is then toggled in either case.
        if (!this.this$1.this$0.isMultiSelect) {
            this.this$1.this$0.selectedMessage = new ArrayList();
            this.this$1.this$0.isMultiSelect = true;
            if (this.this$1.this$0.actionMode == null) {
                this.this$1.this$0.actionMode = this.this$1.this$0.startSupportActionMode(this.this$1.this$0);
            }
        }
        this.this$1.this$0.multiSelect(i);
    }

    @Override
    public final void locationDiration(String str, String str2) {
        this.this$1.this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?q=loc:"+str)));
    }

    @Override
    public final void onDocClick(String str) {
        // Setting an empty VM policy turns off StrictMode's file URI exposure check, so a file URI
        // can be passed to another app.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.this$1.this$0.openFile(Uri.parse(str));
    }

    @Override
    public final void ContactAdd(String str) {
        try {
            // Expects name@phone, and the limit of 2 keeps any later @ in the phone part, so
            // "A@1@2" gives A and 1@2. Input without an @ makes split[1] throw, and the catch only
            // prints the trace.
            String[] split = str.split("@", 2);
            Intent intent = new Intent("android.intent.action.INSERT");
            intent.setType("vnd.android.cursor.dir/raw_contact");
            intent.putExtra("name", split[0]);
            intent.putExtra("phone", split[1]);
            intent.putExtra("phone_type", 3);
            this.this$1.this$0.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onImageClick(String str) {
        new ImageViewFragment(str, false).show(this.this$1.this$0.getSupportFragmentManager(), "dialogPop");
    }

    @Override
    public final void playingView(int i) {
        // The previously playing row is refreshed and the new position is stored only when a
        // different row starts; repeated calls for the same row do nothing.
        if (this.this$1.this$0.palyView != i) {
            if (this.this$1.this$0.chatViewAdapter != null) {
                this.this$1.this$0.chatViewAdapter.notifyItemChanged(this.this$1.this$0.palyView);
            }
            this.this$1.this$0.palyView = i;
        }
    }

    @Override
    public final void playVideo(int i, String str, ChatResponse.Chat chat) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Uri fromFile = Uri.fromFile(new File(str));
        this.this$1.this$0.openFile(fromFile);
    }

    @Override
    public final void onReplyMessageClick(int i, ChatResponse.Chat chat) {
        // Scrolls to the first loaded message whose id matches the quoted reply id, ignoring case;
        // if there is no match, nothing happens.
        for (int i2 = 0; i2 < this.this$1.this$0.chatResponse.getChat().size(); i2++) {
            if (this.this$1.this$0.chatResponse.getChat().get(i2).getChatId() != null && this.this$1.this$0.chatResponse.getChat().get(i2).getChatId().equalsIgnoreCase(chat.getChatIdReply())) {
                this.this$1.this$0.recy_chat_quotation.smoothScrollToPosition(i2);
                return;
            }
        }
    }

    @Override
    public final void chatDel(int i, String str) {
        this.this$1.this$0.call.chat_delete_group("getdelChat", str, this.this$1.this$0.preferenceManager.getSocietyId(), this.this$1.this$0.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new ChatViewGroupActivity$6$1$1(this, i));
    }
}
