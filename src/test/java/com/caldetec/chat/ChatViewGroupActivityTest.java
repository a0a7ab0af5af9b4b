/*
 * Drives the group chat screen under Robolectric against a local backend. setUp points the stored
 * base URL, labels, society and user at that backend before any activity is built. Each test then
 * starts the screen either through the dashboard and member list or directly with a group_id
 * extra. Checks read the backend's group message list to see what was posted or deleted, and read
 * on-screen rows through row and rowText, which lay the list out first. waitUntil guards every
 * check that depends on a backend reply.
 */
package com.caldetec.chat;

import static com.caldetec.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.R;
import com.caldetec.TestHost;
import com.caldetec.utils.PreferenceManager;
import com.caldetec.utils.VariableBag;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;
import backend.Chat;

@RunWith(RobolectricTestRunner.class)
public class ChatViewGroupActivityTest {

    private Backend backend;
    private List<Chat.Message> stored;

    @Before
    public void setUp() {
        backend = Backend.start(0);
        // This is the list object the backend itself holds, so later size checks see posts and
        // deletes as the backend stores them.
        stored = backend.chat.groupMessages;
        PreferenceManager preferences = new PreferenceManager(RuntimeEnvironment.getApplication());
        preferences.setKeyValueString(PreferenceManager.BASE_URL, backend.baseUrl());
        preferences.setKeyValueString(PreferenceManager.LANGUAGE_JSON, new JSONObject(backend.labels).toString());
        preferences.setKeyValueString(PreferenceManager.SOCIETY_ID, "7");
        // User "11" is the sender the screen uses: the first test asserts the sent message's by
        // field equals it.
        preferences.setKeyValueString(PreferenceManager.USER_ID, "11");
        // The static URL is set as well as the preference, so code that reads either one reaches
        // this backend.
        VariableBag.COMMON_URL = backend.baseUrl();
    }

    @After
    public void tearDown() {
        // Each test gets a fresh backend from setUp, so message lists never carry over between
        // tests.
        backend.stop();
    }

    @Test
    public void groupChatFromTheDashboard() throws Exception {
        Intent started = TestHost.openFromDashboard(backend, "chat");
        NewMessageListActivity list = Robolectric.buildActivity(NewMessageListActivity.class, started).setup().get();
        waitUntil(() -> list.newChatAdaptor != null);
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt would
        // return null without this.
        layout(list.recyclermember);
        // The third visible row opens the group whose title is asserted below as "Society Group".
        list.recyclermember.getChildAt(2).performClick();
        // The intent the list's click started is replayed here, so the group screen reads exactly
        // the extras the list passed.
        ChatViewGroupActivity group = Robolectric.buildActivity(ChatViewGroupActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Both the messages and the sticker pager must be loaded before setup counts as done.
        waitUntil(() -> group.chatViewAdapter != null && group.viewPagerSticker.getAdapter() != null);

        assertEquals("Society Group", group.user_name.getText().toString());
        assertEquals("Meeting at 6 today", rowText(group, 0, R.id.tv_chat_msg));
        // The time line of a group row starts with the sender's name, so rows 0 and 1 show two
        // different members.
        assertTrue(rowText(group, 0, R.id.tv_chat_time).startsWith("Ravi Kumar"));
        assertTrue(rowText(group, 1, R.id.tv_chat_time).startsWith("Meera Nair"));

        group.et_msg_chat.setText("Count me in");
        group.findViewById(R.id.iv_btn_send).performClick();
        // Both counts must reach 3: one proves the backend stored the post, the other that the
        // screen shows it.
        waitUntil(() -> stored.size() == 3 && group.chatViewAdapter.getItemCount() == 3);
        assertEquals("11", stored.get(2).by);
        // The recipient is the group id "g1", not a user.
        assertEquals("g1", stored.get(2).to);
        assertEquals("Count me in", rowText(group, 2, R.id.tv_chat_msg));
    }

    @Test
    public void ownMessageIsDeletedAndQuoteJumpsToItsMessage() throws Exception {
        ChatViewGroupActivity group = Robolectric.buildActivity(ChatViewGroupActivity.class,
                new Intent().putExtra("group_id", "g1").putExtra("group_name", "Society Group")).setup().get();
        waitUntil(() -> group.chatViewAdapter != null);
        // Row 0 was sent by another member, so its delete icon is hidden; only the row this test
        // sends later can be deleted.
        assertEquals(View.GONE, row(group, 0).findViewById(R.id.iv_chat_delete).getVisibility());

        // A one-element array lets the anonymous layout manager write back a value; -1 means
        // smoothScrollToPosition was never called.
        int[] target = {-1};
        group.recy_chat_quotation.setLayoutManager(new LinearLayoutManager(group) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                // Records the target instead of scrolling, so the jump can be asserted without
                // animation.
                target[0] = position;
            }
        });
        row(group, 1).findViewById(R.id.tv_chat_reply).performClick();
        // Row 1 quotes row 0, so tapping its reply area must jump to position 0.
        assertEquals(0, target[0]);

        group.et_msg_chat.setText("Wrong group");
        group.findViewById(R.id.iv_btn_send).performClick();
        waitUntil(() -> group.chatViewAdapter.getItemCount() == 3);
        row(group, 2).findViewById(R.id.iv_chat_delete).performClick();
        waitUntil(() -> stored.size() == 2 && group.chatViewAdapter.getItemCount() == 2);
        // The remaining second message is still the original one, so the delete removed only the
        // new message at position 2.
        assertEquals("I will be there", stored.get(1).data);
    }

    @Test
    public void failedLoadShowsTheEmptyText() throws Exception {
        // The backend refuses the named call, so the load fails.
        backend.refuse.add("getGroupChat");
        ChatViewGroupActivity group = Robolectric.buildActivity(ChatViewGroupActivity.class,
                new Intent().putExtra("group_id", "g1")).setup().get();
        waitUntil(() -> group.tv_stat_chat.getVisibility() == View.VISIBLE);
        // On failure the empty-state text is shown and the progress bar hidden.
        assertEquals(View.GONE, group.progressBar.getVisibility());
    }

    private static View row(ChatViewGroupActivity group, int position) {
        layout(group.recy_chat_quotation);
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so
        // only rows that fit in the 800-pixel height can be read.
        return group.recy_chat_quotation.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(ChatViewGroupActivity group, int position, int id) {
        return ((TextView) row(group, position).findViewById(id)).getText().toString();
    }

    private static void layout(RecyclerView recyclerView) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 320, 800);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}
