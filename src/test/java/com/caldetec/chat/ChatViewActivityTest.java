/*
 * Robolectric tests for ChatViewActivity, in which user 11 chats with member 12. The chat is
 * reached from the dashboard through NewMessageListActivity, talks to a local Backend, and each
 * test checks the backend's message list together with the visible rows. send types a message,
 * taps send and waits until both the backend and the adapter hold the expected count. post sends a
 * form to the backend as the member's app would, which drives the push-based tests. row, rowText,
 * layout and swipeRight lay out the list and imitate taps and drags on it.
 */
package com.caldetec.chat;

import static com.caldetec.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.PickFileActivity;
import com.caldetec.R;
import com.caldetec.TestHost;
import com.caldetec.activity.AddTenantActivityTest;
import com.caldetec.utils.FincasysDialog;
import com.caldetec.utils.PreferenceManager;
import com.caldetec.utils.VariableBag;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import backend.Backend;
import backend.Chat;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class ChatViewActivityTest {

    private Backend backend;
    /**
     * The backend's message list, taken in setUp; tests read it to see what actually reached the
     * server.
     */
    private List<Chat.Message> stored;

    @Before
    public void setUp() {
        backend = Backend.start(0);
        stored = backend.chat.messages;
        PreferenceManager preferences = new PreferenceManager(RuntimeEnvironment.getApplication());
        preferences.setKeyValueString(PreferenceManager.BASE_URL, backend.baseUrl());
        preferences.setKeyValueString(PreferenceManager.LANGUAGE_JSON, new JSONObject(backend.labels).toString());
        preferences.setKeyValueString(PreferenceManager.SOCIETY_ID, "7");
        // User 11 is the sender in every test; the first listed member is user 12, as the by and
        // to assertions show.
        preferences.setKeyValueString(PreferenceManager.USER_ID, "11");
        preferences.setKeyValueString(PreferenceManager.USER_NAME, "Asha Rao");
        // As the login leaves it: the backend knows this install's push token for user 11.
        backend.login.tokens.put("11", FirebaseMessaging.getInstance().getToken().getResult());
        // This field is static and outlives a test, so each setUp points it at the current
        // backend.
        VariableBag.COMMON_URL = backend.baseUrl();
        // Granting storage access up front lets the attachment flows pass their permission checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void chatsWithAMemberFromTheList() throws Exception {
        ChatViewActivity chat = openChatWithFirstMember();
        assertEquals("Ravi Kumar", chat.user_name.getText().toString());

        // The third argument is the total number of messages expected after this send, not an
        // index.
        send(chat, "Hello Ravi", 1);
        send(chat, "Are you home?", 2);

        assertEquals("Are you home?", stored.get(1).data);
        assertEquals("11", stored.get(1).by);
        assertEquals("12", stored.get(1).to);
        assertEquals("Hello Ravi", rowText(chat, 0, R.id.tv_chat_msg));
        assertEquals("Are you home?", rowText(chat, 1, R.id.tv_chat_msg));
    }

    @Test
    public void blockingOffersUnblockBeforeSendingAgain() throws Exception {
        ChatViewActivity chat = openChatWithFirstMember();
        click(chat, R.id.btn_more);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the block item; the confirm dialog that
        // follows performs the block.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_block));
        confirmLatestDialog();
        // Blocking must show both locally (selfBlock) and on the backend as the entry "11>12".
        waitUntil(() -> chat.selfBlock && backend.chat.blocks.contains("11>12"));

        chat.et_msg_chat.setText("Still there?");
        click(chat, R.id.iv_btn_send);
        // While blocked, send offers to unblock instead of sending; the title is the member name
        // followed by the block_chat_msg label, and nothing is stored.
        FincasysDialog offer = (FincasysDialog) ShadowDialog.getLatestDialog();
        assertEquals("Ravi Kumar " + backend.labels.get("block_chat_msg"), offer.titleText.getText().toString());
        assertTrue(stored.isEmpty());

        confirmLatestDialog();
        waitUntil(() -> !chat.selfBlock && backend.chat.blocks.isEmpty());
        // A count of 1 proves the attempt made while blocked never reached the backend.
        send(chat, "Still there?", 1);
    }

    @Test
    public void swipedReplyIsLinkedOnceAndEmptyTextIsNotSent() throws Exception {
        ChatViewActivity chat = openChatWithFirstMember();
        send(chat, "Hello Ravi", 1);
        // Text made only of spaces is not sent; the next send expecting 2 in total confirms this.
        chat.et_msg_chat.setText("   ");
        click(chat, R.id.iv_btn_send);

        // Swiping the first row right opens the reply bar, quoting that message.
        swipeRight(chat.recy_chat_quotation, 0);
        assertEquals(View.VISIBLE, chat.rlReplyLayout.getVisibility());
        assertEquals("Hello Ravi", chat.tvReplyMessage.getText().toString());
        send(chat, "Reply", 2);
        send(chat, "Not a reply", 3);

        // Only the message sent right after the swipe carries the quoted message's id; the reply
        // state is then cleared, so the next one carries "0".
        assertEquals(String.valueOf(stored.get(0).id), stored.get(1).replyId);
        assertEquals("0", stored.get(2).replyId);
        assertEquals("Hello Ravi", rowText(chat, 1, R.id.tv_chat_reply));
    }

    @Test
    public void longPressedMessagesAreDeleted() throws Exception {
        ChatViewActivity chat = openChatWithFirstMember();
        send(chat, "one", 1);
        send(chat, "two", 2);
        send(chat, "three", 3);

        // A long press starts selection mode with row 0, and a plain click adds row 1, so the
        // title counts 2.
        row(chat, 0).performLongClick();
        row(chat, 1).performClick();
        assertEquals("2", chat.actionMode.getTitle().toString());
        chat.actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);

        // Deleting removes both selected messages on the backend and in the adapter, leaving only
        // "three".
        waitUntil(() -> stored.size() == 1 && chat.chatViewAdapter.getItemCount() == 1);
        assertEquals("three", stored.get(0).data);
    }

    @Test
    public void aMessageTheMemberPostsShowsInTheOpenChatByPush() throws Exception {
        ChatViewActivity chat = openChatWithFirstMember();
        // The member, 12, posts to 11; the message arrives through push with no refresh by this
        // activity.
        post("tag", "addChatNew", "msg_by", "12", "msg_for", "11", "msg_data", "I am home");
        waitUntil(() -> chat.chatViewAdapter.getItemCount() == 1);
        assertEquals("I am home", rowText(chat, 0, R.id.tv_chat_msg));
    }

    @Test
    public void myMessagesShowAsReadWhenTheMemberReadsThem() throws Exception {
        ChatViewActivity chat = openChatWithFirstMember();
        send(chat, "Hello Ravi", 1);
        // A message the member has not read yet ends with one check mark; after the readMyMessage
        // post it ends with two.
        assertTrue(rowText(chat, 0, R.id.tv_chat_time).endsWith(" \u2713"));
        post("tag", "readMyMessage", "msg_by", "11", "sent_to", "12");
        waitUntil(() -> rowText(chat, 0, R.id.tv_chat_time).endsWith("\u2713\u2713"));
    }

    @Test
    public void anUnreadableReplyToASentReplyIsReportedAndTheNextMessageIsNoReply() throws Exception {
        ChatViewActivity chat = openChatWithFirstMember();
        send(chat, "Hello Ravi", 1);
        // With addChatNew listed as unreadable, the reply is stored (stored.get(1) below) but the
        // app reports failure.
        backend.unreadable.add("addChatNew");
        swipeRight(chat.recy_chat_quotation, 0);
        chat.et_msg_chat.setText("Reply");
        click(chat, R.id.iv_btn_send);
        waitUntil(() -> "Failed to sent message".equals(ShadowToast.getTextOfLatestToast()));
        backend.unreadable.clear();
        // Expecting 3 counts the failed reply. That the next message has replyId "0" shows the
        // reply state is cleared even when sending fails.
        send(chat, "Not a reply", 3);
        assertEquals(String.valueOf(stored.get(0).id), stored.get(1).replyId);
        assertEquals("0", stored.get(2).replyId);
    }

    @Test
    public void pullToRefreshWithTheStandInDownStopsSpinning() throws Exception {
        ChatViewActivity chat = openChatWithFirstMember();
        // With the backend stopped, the refresh request fails, and the test checks that the
        // spinner and progress bar still stop.
        backend.stop();
        TestHost.layout(chat.swipeRefreshChat);
        long start = SystemClock.uptimeMillis();
        // The drag goes from y 10 down to 610 in 60-pixel steps over 176 ms, far enough to set off
        // a refresh.
        chat.swipeRefreshChat.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int i = 1; i <= 10; i++) {
            chat.swipeRefreshChat.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16, MotionEvent.ACTION_MOVE, 100, 10 + i * 60, 0));
        }
        chat.swipeRefreshChat.dispatchTouchEvent(MotionEvent.obtain(start, start + 176, MotionEvent.ACTION_UP, 100, 610, 0));
        assertTrue(chat.swipeRefreshChat.isRefreshing());
        // Robolectric ends no view animation by itself; the end of the spinner's is what starts the refresh.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        // The layout holds the list and the spinner; 1 minus the list's index picks the other
        // child, the spinner.
        animationEnd.invoke(chat.swipeRefreshChat.getChildAt(1 - chat.swipeRefreshChat.indexOfChild(chat.recy_chat_quotation)));
        assertEquals(View.VISIBLE, chat.progressBar.getVisibility());
        waitUntil(() -> !chat.swipeRefreshChat.isRefreshing() && chat.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void eachPickedDocumentAndContactIsSentOnItsOwn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Contact lookups are served by the contacts provider defined in AddTenantActivityTest.
        Robolectric.setupContentProvider(AddTenantActivityTest.Contacts.class, ContactsContract.AUTHORITY);
        ChatViewActivity chat = openChatWithFirstMember();
        pickFile(chat, "rules.pdf");
        waitUntil(() -> stored.size() == 1);
        pickFile(chat, "minutes.pdf");
        // The wait also covers the second entry's chat id, so the contact picks below start from a
        // settled list.
        waitUntil(() -> stored.size() == 2 && chat.chatRespData.getChat().size() == 2 && chat.chatRespData.getChat().get(1).getChatId() != null);
        assertEquals("minutes.pdf", stored.get(1).fileName);

        pickContact(chat, "5");
        waitUntil(() -> stored.size() == 3);
        pickContact(chat, "6");
        waitUntil(() -> stored.size() == 4);
        assertEquals("Contact 5@919876543210", stored.get(2).data);
        // Contact 6 gives nothing after the "@", unlike contact 5.
        assertEquals("Contact 6@", stored.get(3).data);
    }

    private void pickFile(ChatViewActivity chat, String name) throws Exception {
        // The cached file's content is its own name, which is enough for the upload.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), name.getBytes());
        Intent started = pick(chat, R.id.tv_pick_file);
        // PickFileActivity starts a chooser; its result goes to the picker first, and the picker's
        // own result is then forwarded to the chat.
        PickFileActivity pick = Robolectric.buildActivity(PickFileActivity.class, started).setup().get();
        Intent chooser = shadowOf(pick).getNextStartedActivityForResult().intent;
        shadowOf(pick).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(chat).receiveResult(started, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickContact(ChatViewActivity chat, String id) {
        shadowOf(chat).receiveResult(pick(chat, R.id.tv_pick_contact), Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the attachment icon, then the option in its sheet; returns the picker it starts. */
    private static Intent pick(ChatViewActivity chat, int option) {
        click(chat, R.id.imgAttachment);
        chat.bottomSheetDialog.getView().findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(chat).getNextStartedActivityForResult().intent;
    }

    /** What the member's app sends to the backend. */
    private void post(String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Fields are name and value pairs; an odd count makes fields[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        // The response is only closed, never read; the effect is checked through the chat's rows.
        new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + "chat_controller.php").post(form.build()).build()).execute().close();
    }

    private ChatViewActivity openChatWithFirstMember() throws Exception {
        NewMessageListActivity list = Robolectric.buildActivity(NewMessageListActivity.class,
                TestHost.openFromDashboard(backend, "chat")).setup().get();
        // The member list loads asynchronously, so its adapter is awaited before any row is
        // clicked.
        waitUntil(() -> list.newChatAdaptor != null);
        layout(list.recyclermember);
        list.recyclermember.getChildAt(0).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        // The chat is built from the exact intent the list started, so it receives the member's
        // extras.
        ChatViewActivity chat = Robolectric.buildActivity(ChatViewActivity.class, started).setup().get();
        waitUntil(() -> chat.chatViewAdapter != null);
        return chat;
    }

    private void send(ChatViewActivity chat, String text, int count) throws Exception {
        chat.et_msg_chat.setText(text);
        click(chat, R.id.iv_btn_send);
        // Waiting for the last entry's chat id as well as the counts keeps the next send or swipe
        // from running against an entry that has no id yet.
        waitUntil(() -> stored.size() == count && chat.chatRespData.getChat().size() == count
                && chat.chatRespData.getChat().get(count - 1).getChatId() != null);
    }

    private static void confirmLatestDialog() {
        ((FincasysDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(ChatViewActivity chat, int position) {
        layout(chat.recy_chat_quotation);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is laid out first.
        return chat.recy_chat_quotation.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(ChatViewActivity chat, int position, int id) {
        return ((TextView) row(chat, position).findViewById(id)).getText().toString();
    }

    private static void layout(RecyclerView recyclerView) {
        // The lists here get an exact 320 by 800 size before rows are read.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 320, 800);
    }

    /** Drags the row to the right across the list, as a finger would. */
    private static void swipeRight(RecyclerView recyclerView, int position) {
        // The row must already be bound, or the holder lookup returns null.
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        // The drag runs along the row's vertical centre, from x 5 to 305 in 30-pixel steps.
        float y = row.getTop() + row.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int i = 1; i <= 10; i++) {
            recyclerView.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16, MotionEvent.ACTION_MOVE, 5 + i * 30, y, 0));
        }
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(start, start + 176, MotionEvent.ACTION_UP, 305, y, 0));
        // idleFor moves the looper's clock forward two seconds, so timed work such as the
        // swipe-back animation can finish; plain idle would not move the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void click(ChatViewActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Flushes work posted by the click before the caller checks state.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
