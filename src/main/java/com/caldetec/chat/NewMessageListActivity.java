/*
 * Lists the society's members and groups, fetched for the society and user ids held in
 * preferences. The request runs on an io thread and is observed on a new thread, so
 * NewMessageListActivity$3 must switch to the main thread before it touches any view.
 * setUpInterface installs the tap handler on the adapter, sending groups to ChatViewGroupActivity
 * and everyone else to ChatViewActivity. newChatAdaptor must already be set when setUpInterface is
 * called.
 */
package com.caldetec.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldetec.R;
import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.chat.adaptor.CraeteNewChatAdaptor;
import com.caldetec.networkResponce.MemberListResponse;

import rx.schedulers.Schedulers;

/**
 * The society's members; tapping one opens the one-to-one chat with them.
 */
public class NewMessageListActivity extends BaseActivityClass {

    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    @BindView(R.id.recyclermember)
    public RecyclerView recyclermember;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    public MemberListResponse memberList;
    public CraeteNewChatAdaptor newChatAdaptor;

    @Override
    public int getContentView() {
        return R.layout.activity_new_message_list;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        recyclermember.setLayoutManager(new LinearLayoutManager(this));
        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        // The bar stays visible until a reply is handled; on error, $3 hides it, shows tv_no_data
        // and toasts the error message.
        progress_bar.setVisibility(View.VISIBLE);
        getCallSociety().getMemberList("getMembers", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new NewMessageListActivity$3(this));
    }

    public void setUpInterface() {
        newChatAdaptor.setUpInterface(member -> {
            // The society's groups come in the same list, with user type "group".
            if ("group".equals(member.getUserType())) {
                // The group's id and display name are carried in the member's user id and full
                // name fields.
                startActivity(new Intent(this, ChatViewGroupActivity.class)
                        .putExtra("group_id", member.getUserId()).putExtra("group_name", member.getUserFullName()));
                return;
            }
            // Extras are looked up by string key, so any key renamed here must also be renamed
            // where the chat screen reads it.
            Intent chat = new Intent(this, ChatViewActivity.class);
            chat.putExtra("userName", member.getUserFullName());
            chat.putExtra("userType", member.getUserType());
            chat.putExtra("userId", member.getUserId());
            chat.putExtra("userProfile", member.getUserProfilePic());
            // "0": a chat between members
            chat.putExtra("sentTo", "0");
            chat.putExtra("block_name", member.getBlockName());
            chat.putExtra("recidentMobile", member.getUserMobile());
            chat.putExtra("publicMobile", member.getPublicMobile());
            chat.putExtra("short_name", member.getShortName());
            startActivity(chat);
        });
    }
}
