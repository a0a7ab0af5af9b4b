/*
 * Runs the body of a chat subscriber's callback, chosen by the id fixed at construction, for the
 * one-to-one chat, the group chat, the chat home and the new-message list. The captured target is
 * the subscriber whose this$0 is the screen to update, or the activity itself for id 0. The
 * Serializable value is the payload: an EmojiResponse, an encrypted response string, a Throwable
 * or a list. Encrypted strings are decrypted with GzipUtils and parsed by Gson into a response
 * type. Success paths variously reload the chat, refresh an adapter, store data in preferences and
 * switch view visibility.
 */
package com.caldetec.chat;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldetec.bill.BillInvoiceEmojiGroupKeyFunc;
import com.caldetec.chat.adaptor.ChatViewGroupAdapter;
import com.caldetec.chat.adaptor.CraeteNewChatAdaptor;
import com.caldetec.helper.EmojiHelper;
import com.caldetec.networkResponce.ChatResponse;
import com.caldetec.networkResponce.CommonResponse;
import com.caldetec.networkResponce.EmojiResponse;
import com.caldetec.networkResponce.MemberListResponse;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import rx.Observable;

public final class ChatViewActivityResponseDispatcher implements Runnable {
    /**
     * Selects the body in run. Each id expects one target type and one value type, so a mismatched
     * pair fails with ClassCastException.
     */
    public final int classId;
    /**
     * A subscriber whose this$0 is the screen to update; for id 0 it is the ChatViewActivity
     * itself.
     */
    public final Object capturedTarget;
    /**
     * The callback's payload: an EmojiResponse, an encrypted response String, a Throwable, or, for
     * id 0, the list for the preview dialog.
     */
    public final Serializable value;

    public ChatViewActivityResponseDispatcher(Object target, Serializable serializable, int classId) {
        this.classId = classId;
        this.capturedTarget = target;
        this.value = serializable;
    }

    // Runs the callback body selected by the class id on the captured subscriber or activity.
    public final void run() {
        int classId = this.classId;
        // Only the default case changes this, from the member list's layout manager. If there is
        // no layout manager it stays 0, and the scroll back goes to the top whenever the list has
        // any member.
        int firstVisible = 0;
        switch (classId) {
            // Here the target is the activity, not a subscriber, and the list is handed straight
            // to the image preview dialog.
            case 0:
                ChatViewActivity.openImagePreviewDialog((ChatViewActivity) this.capturedTarget, (ArrayList) this.value);
                return;
            // Chat home: the whole emoji response is stored in preferences, keyed by the
            // EmojiResponse class name.
            case 1: {
                ChatMainActivity$3 subscriber = (ChatMainActivity$3) this.capturedTarget;
                EmojiResponse response = (EmojiResponse) this.value;
                new Gson().toJson(response);
                subscriber.this$0.preferenceManager.setObject(EmojiResponse.class.getName(), response);
                return;
            }
            // Chat home: the emoji categories are grouped by group name, and each group becomes
            // one EmojiHelper holding that group's emoji. For example, categories in groups A, B,
            // A give two entries: A with two emoji and B with one.
            case 2: {
                ChatMainActivity$4 subscriber = (ChatMainActivity$4) this.capturedTarget;
                EmojiResponse response = (EmojiResponse) this.value;
                new Gson().toJson(response);
                ArrayList<EmojiHelper> list = new ArrayList<>();
                // Observable.from over a list emits synchronously on this thread, so the list is
                // already filled when the next line saves it as emojiHelperList.
                Observable.from(response.getEmojiCategory()).groupBy(new BillInvoiceEmojiGroupKeyFunc(8))
                        .subscribe(new ChatMainActivityEmojiGroupAction(list, 0));
                subscriber.this$0.preferenceManager.setArrayListModelEmojiHelper("emojiHelperList", list);
                return;
            }
            // Only a status of 200, compared ignoring case, reloads the chat with getChats("0");
            // any other status changes nothing.
            case 3: {
                ChatViewActivity$12 subscriber = (ChatViewActivity$12) this.capturedTarget;
                String body = (String) this.value;
                try {
                    if (new Gson().fromJson(GzipUtils.decrypt(body), CommonResponse.class)
                            .getStatus().equalsIgnoreCase("200")) {
                        subscriber.this$0.getChats("0");
                    }
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Same handling as id 3, for the other subscriber.
            case 4: {
                ChatViewActivity$13 subscriber = (ChatViewActivity$13) this.capturedTarget;
                String body = (String) this.value;
                try {
                    if (new Gson().fromJson(GzipUtils.decrypt(body), CommonResponse.class)
                            .getStatus().equalsIgnoreCase("200")) {
                        subscriber.this$0.getChats("0");
                    }
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // One-to-one chat, after messages are deleted. The status is not checked: the server's
            // message is toasted, the loader stops and the selection is cleared whatever the reply
            // says.
            case 5: {
                ChatViewActivity$3 subscriber = (ChatViewActivity$3) this.capturedTarget;
                String body = (String) this.value;
                try {
                    CommonResponse response = new Gson()
                            .fromJson(GzipUtils.decrypt(body), CommonResponse.class);
                    subscriber.this$0.tools.stopLoading();
                    Tools.toast(subscriber.this$0, response.getMessage(), VariableBag.INFO);
                    // The spinner turns on while refreshFcm runs, and the delayed runnable below
                    // turns it off.
                    subscriber.this$0.swipeRefreshChat.setRefreshing(true);
                    subscriber.this$0.refreshFcm();
                    subscriber.this$0.selectedMessage = new ArrayList<>();
                    // Id 2 points the runnable at this one-to-one screen's spinner, which is
                    // cleared after a fixed 2500 ms on the main looper.
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new ChatMainActivityStopRefreshRunnable(subscriber, 2), 2500L);
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Error path of the same subscriber as id 5: the error is logged and the loader
            // stopped, but the selection is left as it was.
            case 6: {
                ChatViewActivity$3 subscriber = (ChatViewActivity$3) this.capturedTarget;
                Throwable e = (Throwable) this.value;
                Log.d("retrofitCall", "onError: " + e);
                subscriber.this$0.tools.stopLoading();
                return;
            }
            // Same grouping and save as id 2, but this screen then rebuilds its emoji panel with
            // initEmojiView, after the list is saved.
            case 7: {
                ChatViewActivity$5 subscriber = (ChatViewActivity$5) this.capturedTarget;
                EmojiResponse response = (EmojiResponse) this.value;
                new Gson().toJson(response);
                ArrayList<EmojiHelper> list = new ArrayList<>();
                Observable.from(response.getEmojiCategory()).groupBy(new BillInvoiceEmojiGroupKeyFunc(16))
                        .subscribe(new ChatMainActivityEmojiGroupAction(list, 1));
                subscriber.this$0.preferenceManager.setArrayListModelEmojiHelper("emojiHelperList", list);
                subscriber.this$0.initEmojiView();
                return;
            }
            // Load failure on the one-to-one screen: the record button is enabled again, the
            // progress bar and date label are hidden, and tv_stat_chat is shown.
            case 8: {
                ChatViewActivity$6 subscriber = (ChatViewActivity$6) this.capturedTarget;
                Throwable e = (Throwable) this.value;
                subscriber.this$0.recordButton.setEnabled(true);
                Log.d("retrofitCall", "onError: " + e);
                subscriber.this$0.progressBar.setVisibility(View.GONE);
                subscriber.this$0.tv_stat_chat.setVisibility(View.VISIBLE);
                subscriber.this$0.tv_block_date.setVisibility(View.GONE);
                return;
            }
            // After a send, the reply draft is reset to chatReplyId "0" and an empty message
            // before the status check, so it clears even when the status is not 200.
            case 9: {
                ChatViewActivity$8 subscriber = (ChatViewActivity$8) this.capturedTarget;
                String body = (String) this.value;
                try {
                    CommonResponse response = new Gson()
                            .fromJson(GzipUtils.decrypt(body), CommonResponse.class);
                    ChatViewActivity activity = subscriber.this$0;
                    activity.chatReplyId = "0";
                    activity.chatReplyMessage = "";
                    if (response.getStatus().equalsIgnoreCase("200")) {
                        subscriber.this$0.getChats("0");
                    }
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Group-chat version of id 5, with id 4 aiming the delayed runnable at
            // ChatViewGroupActivity's spinner.
            case 10: {
                ChatViewGroupActivity$3 subscriber = (ChatViewGroupActivity$3) this.capturedTarget;
                String body = (String) this.value;
                try {
                    CommonResponse response = new Gson()
                            .fromJson(GzipUtils.decrypt(body), CommonResponse.class);
                    subscriber.this$0.tools.stopLoading();
                    Tools.toast(subscriber.this$0, response.getMessage(), VariableBag.INFO);
                    subscriber.this$0.swipeRefreshChat.setRefreshing(true);
                    subscriber.this$0.refreshFcm();
                    subscriber.this$0.selectedMessage = new ArrayList<>();
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new ChatMainActivityStopRefreshRunnable(subscriber, 4), 2500L);
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Group-chat version of id 6. The value is only logged, so it is never cast to
            // Throwable.
            case 11: {
                ChatViewGroupActivity$3 subscriber = (ChatViewGroupActivity$3) this.capturedTarget;
                subscriber.this$0.tools.stopLoading();
                Log.d("retrofitCall", "onError: " + this.value);
                return;
            }
            // Group-chat version of id 7: emoji grouped, saved as emojiHelperList, then the panel
            // rebuilt.
            case 12: {
                ChatViewGroupActivity$5 subscriber = (ChatViewGroupActivity$5) this.capturedTarget;
                EmojiResponse response = (EmojiResponse) this.value;
                new Gson().toJson(response);
                ArrayList<EmojiHelper> list = new ArrayList<>();
                Observable.from(response.getEmojiCategory()).groupBy(new BillInvoiceEmojiGroupKeyFunc(21))
                        .subscribe(new ChatMainActivityEmojiGroupAction(list, 2));
                subscriber.this$0.preferenceManager.setArrayListModelEmojiHelper("emojiHelperList", list);
                subscriber.this$0.initEmojiView();
                return;
            }
            // Group chat load result. The parsed reply is stored on the activity before its status
            // is read, and flag_read, unread_Count and the spinner reset on every reply that
            // parses.
            case 13: {
                ChatViewGroupActivity$6 subscriber = (ChatViewGroupActivity$6) this.capturedTarget;
                String body = (String) this.value;
                try {
                    subscriber.this$0.chatResponse = new Gson()
                            .fromJson(GzipUtils.decrypt(body), ChatResponse.class);
                    ChatViewGroupActivity activity = subscriber.this$0;
                    activity.flag_read = "0";
                    activity.unread_Count = 0;
                    activity.swipeRefreshChat.setRefreshing(false);
                    if (subscriber.this$0.chatResponse.getStatus().equalsIgnoreCase("200")) {
                        // The list is reversed in place, and chatRespData is then assigned the
                        // same response object, so it sees the reversed order too.
                        Collections.reverse(subscriber.this$0.chatResponse.getChat());
                        ChatViewGroupActivity dataActivity = subscriber.this$0;
                        dataActivity.chatRespData = dataActivity.chatResponse;
                        subscriber.this$0.progressBar.setVisibility(View.GONE);
                        subscriber.this$0.recy_chat_quotation.setVisibility(View.VISIBLE);
                        subscriber.this$0.tv_stat_chat.setVisibility(View.GONE);
                        ChatViewGroupActivity adapterActivity = subscriber.this$0;
                        ChatViewGroupAdapter chatViewAdapter = adapterActivity.chatViewAdapter;
                        // The adapter is built once, with the block-date label, and attached to
                        // the list; later loads only pass it the new response.
                        if (chatViewAdapter != null) {
                            chatViewAdapter.UpdateData(adapterActivity.chatResponse);
                        } else {
                            adapterActivity.chatViewAdapter = new ChatViewGroupAdapter(adapterActivity,
                                    adapterActivity.chatResponse, adapterActivity.tv_block_date);
                            ChatViewGroupActivity listActivity = subscriber.this$0;
                            listActivity.recy_chat_quotation.setAdapter(listActivity.chatViewAdapter);
                        }
                        ChatViewGroupActivity listActivity = subscriber.this$0;
                        // Moves to the last row after the reverse: with 12 messages that is
                        // position 11.
                        listActivity.recy_chat_quotation.scrollToPosition(listActivity.chatResponse.getChat().size() - 1);
                        // A new ChatViewGroupActivity$6$1 wrapping this subscriber is set on the
                        // adapter after each successful load.
                        subscriber.this$0.chatViewAdapter.setUpInterface(new ChatViewGroupActivity$6$1(subscriber));
                    } else {
                        // A non-200 status hides the list and shows tv_stat_chat instead.
                        subscriber.this$0.progressBar.setVisibility(View.GONE);
                        subscriber.this$0.recy_chat_quotation.setVisibility(View.GONE);
                        subscriber.this$0.tv_stat_chat.setVisibility(View.VISIBLE);
                    }
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Group chat load failure: like id 13, the spinner stops and flag_read resets to "0",
            // but unread_Count is left unchanged.
            case 14: {
                ChatViewGroupActivity$6 subscriber = (ChatViewGroupActivity$6) this.capturedTarget;
                Throwable e = (Throwable) this.value;
                Log.d("retrofitCall", "onError: " + e);
                subscriber.this$0.progressBar.setVisibility(View.GONE);
                subscriber.this$0.tv_stat_chat.setVisibility(View.VISIBLE);
                subscriber.this$0.swipeRefreshChat.setRefreshing(false);
                subscriber.this$0.flag_read = "0";
                return;
            }
            // Group chat send reply. On status 200 the reply bar is hidden and the chat reloaded
            // through getChats.
            case 15: {
                ChatViewGroupActivity$7 subscriber = (ChatViewGroupActivity$7) this.capturedTarget;
                String body = (String) this.value;
                try {
                    subscriber.this$0.commonResponse = new Gson()
                            .fromJson(GzipUtils.decrypt(body), CommonResponse.class);
                    if (subscriber.this$0.commonResponse.getStatus().equalsIgnoreCase("200")) {
                        ChatViewGroupActivity activity = subscriber.this$0;
                        // Each successful send adds one to unread_Count, and the next parsed load
                        // reply (id 13) sets it back to 0.
                        activity.unread_Count = activity.unread_Count + 1;
                        ChatViewGroupActivity readActivity = subscriber.this$0;
                        readActivity.flag_read = "1 ";
                        readActivity.rlReplyLayout.setVisibility(View.GONE);
                        subscriber.this$0.getChats();
                    }
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Same handling as id 15, for the other send subscriber.
            case 16: {
                ChatViewGroupActivity$8 subscriber = (ChatViewGroupActivity$8) this.capturedTarget;
                String body = (String) this.value;
                try {
                    subscriber.this$0.commonResponse = new Gson()
                            .fromJson(GzipUtils.decrypt(body), CommonResponse.class);
                    if (subscriber.this$0.commonResponse.getStatus().equalsIgnoreCase("200")) {
                        ChatViewGroupActivity activity = subscriber.this$0;
                        activity.unread_Count = activity.unread_Count + 1;
                        ChatViewGroupActivity readActivity = subscriber.this$0;
                        readActivity.flag_read = "1 ";
                        readActivity.rlReplyLayout.setVisibility(View.GONE);
                        subscriber.this$0.getChats();
                    }
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Member list for a new chat, reached by id 17 or any other unmatched id. The parsed
            // reply is cached in preferences before its status is checked, so a failure reply also
            // replaces the cached list.
            default: {
                NewMessageListActivity$3 subscriber = (NewMessageListActivity$3) this.capturedTarget;
                String body = (String) this.value;
                try {
                    MemberListResponse response = new Gson()
                            .fromJson(GzipUtils.decrypt(body), MemberListResponse.class);
                    subscriber.this$0.preferenceManager.setObject("memberListchatResponce", response);
                    // Unlike the chat paths, this status is compared case-sensitively, against
                    // VariableBag.SUCCESS_CODE.
                    if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                        NewMessageListActivity activity = subscriber.this$0;
                        activity.memberList = response;
                        activity.progress_bar.setVisibility(View.GONE);
                        subscriber.this$0.recyclermember.setVisibility(View.VISIBLE);
                        subscriber.this$0.tv_no_data.setVisibility(View.GONE);
                        // The first visible row is read before the data changes, so the list can
                        // be returned to that row after the update.
                        LinearLayoutManager layoutManager = (LinearLayoutManager) subscriber.this$0.recyclermember.getLayoutManager();
                        if (layoutManager != null) {
                            firstVisible = layoutManager.findFirstVisibleItemPosition();
                            Tools.log("@@", "initView: pos " + firstVisible);
                        }
                        NewMessageListActivity adapterActivity = subscriber.this$0;
                        CraeteNewChatAdaptor newChatAdaptor = adapterActivity.newChatAdaptor;
                        // An existing adapter only gets the new members; on the first load the
                        // adapter is built and attached.
                        if (newChatAdaptor != null) {
                            newChatAdaptor.upDateData(response.getMember());
                        } else {
                            adapterActivity.newChatAdaptor = new CraeteNewChatAdaptor(adapterActivity, response.getMember());
                            NewMessageListActivity listActivity = subscriber.this$0;
                            listActivity.recyclermember.setAdapter(listActivity.newChatAdaptor);
                        }
                        subscriber.this$0.setUpInterface();
                        // Scrolls back only if the new list still has that row. For example, first
                        // visible row 5 with 4 members skips the scroll. Errors here are logged
                        // rather than rethrown.
                        try {
                            if (response.getMember().size() > firstVisible) {
                                Tools.log("@@", "initView: scroll " + firstVisible);
                                subscriber.this$0.recyclermember.scrollToPosition(firstVisible);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Tools.log("@@", "initView: " + e.getMessage());
                        }
                    } else {
                        // A failure status hides the list, shows tv_no_data and toasts the
                        // server's message.
                        subscriber.this$0.progress_bar.setVisibility(View.GONE);
                        subscriber.this$0.recyclermember.setVisibility(View.GONE);
                        subscriber.this$0.tv_no_data.setVisibility(View.VISIBLE);
                        Tools.toast(subscriber.this$0, response.getMessage(), 0);
                    }
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
