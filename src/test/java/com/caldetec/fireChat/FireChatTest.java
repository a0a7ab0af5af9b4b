/*
 * Exercises the member and group chat screens that keep messages in a FirebaseDatabase and send
 * push calls to the backend. setUp stores base URL, labels, society, user "101" and user name, and
 * points FCM_URL at the backend's fcm/send path so pushes are recorded in backend.fireChat. It
 * also empties the messages node and grants storage and camera permissions for the photo flow.
 * openRecent walks from the dashboard's fire_chat entry through the recent-chats list to the chat
 * intent. send and click drain the main looper after each click so posted work runs before the
 * next check.
 */
package com.caldetec.fireChat;

import static com.caldetec.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.R;
import com.caldetec.activity.DashBoardActivity;
import com.caldetec.fireChat.model.ChatData;
import com.caldetec.utils.FincasysDialog;
import com.caldetec.utils.PreferenceManager;
import com.caldetec.utils.VariableBag;
import com.google.firebase.database.FirebaseDatabase;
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
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class FireChatTest {

    private Backend backend;
    /**
     * Tests read this instance's root JSON tree and add paths to its denied list to make writes
     * fail.
     */
    private final FirebaseDatabase firebase = FirebaseDatabase.getInstance();

    @Before
    public void setUp() {
        backend = Backend.start(0);
        PreferenceManager preferences = new PreferenceManager(RuntimeEnvironment.getApplication());
        preferences.setKeyValueString(PreferenceManager.BASE_URL, backend.baseUrl());
        preferences.setKeyValueString(PreferenceManager.LANGUAGE_JSON, new JSONObject(backend.labels).toString());
        preferences.setKeyValueString(PreferenceManager.SOCIETY_ID, "7");
        preferences.setKeyValueString(PreferenceManager.USER_ID, "101");
        preferences.setKeyValueString(PreferenceManager.USER_NAME, "Ravi Kumar");
        VariableBag.COMMON_URL = backend.baseUrl();
        VariableBag.FCM_URL = backend.baseUrl() + "fcm/send";
        // Only messages are cleared; the recent and groups nodes keep what earlier tests wrote.
        firebase.getReference("messages").removeValue();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void memberChatReachesASecondScreenOfTheSameChat() throws Exception {
        // Row 0 of the recent list is a member chat, as the class assertion shows.
        Intent started = openRecent(0);
        assertEquals(FireChatViewActivity.class.getName(), started.getComponent().getClassName());
        FireChatViewActivity chat = Robolectric.buildActivity(FireChatViewActivity.class, started).setup().get();
        // A second screen on the same intent must show messages sent from the first one.
        FireChatViewActivity second = Robolectric.buildActivity(FireChatViewActivity.class, started).setup().get();
        send(chat, "Hello Meera");
        send(chat, "Are you home?");

        // Each sent message must yield one push and one notification, so two sends give two of
        // each.
        waitUntil(() -> second.adapter.getItemCount() == 2 && chat.adapter.getItemCount() == 2
                && backend.fireChat.pushes.size() == 2 && backend.fireChat.notifications.size() == 2);
        assertEquals("Are you home?", second.adapter.chats.get(1).msg);
        // Both messages sit under one conversation key built from own id "101" and the other
        // member's id "11".
        assertEquals(2, firebase.root.getAsJsonObject("messages").getAsJsonObject("101_11").size());
        // The other member's recent list gets an entry keyed by the sender, carrying the USER_NAME
        // set in setUp.
        assertEquals("Ravi Kumar", firebase.root.getAsJsonObject("recent").getAsJsonObject("11").getAsJsonObject("101").get("userName").getAsString());
        // A member message is pushed to the topic named by the receiving user's id.
        assertEquals("/topics/11", new JSONObject(backend.fireChat.pushes.get(1)).getString("to"));
    }

    @Test
    public void groupMessagePushesToTheTopicAndMuteTogglesIt() throws Exception {
        // Row 1 of the recent list is a group.
        Intent started = openRecent(1);
        assertEquals(FireChatGroupViewActivity.class.getName(), started.getComponent().getClassName());
        FireChatGroupViewActivity group = Robolectric.buildActivity(FireChatGroupViewActivity.class, started).setup().get();
        // Subscribing first gives the mute toggle a topic to remove and add back.
        FirebaseMessaging.getInstance().subscribeToTopic("g1");
        send(group, "Meeting at six");
        waitUntil(() -> group.adapter.getItemCount() == 1 && backend.fireChat.pushes.size() == 1);
        assertEquals("/topics/g1", new JSONObject(backend.fireChat.pushes.get(0)).getString("to"));
        // Writes under this group are refused, so the next send fails.
        firebase.denied.add("messages/g1");
        send(group, "Refused");
        // The failed write is reported as exactly one log entry under this tag.
        waitUntil(() -> ShadowLog.getLogsForTag("ClearFromRecentService").size() == 1);
        // Cleared so the mute writes that follow succeed.
        firebase.denied.clear();

        muteMenu(group);
        waitUntil(() -> group.isMute);
        assertFalse(FirebaseMessaging.getInstance().topics.contains("g1"));
        // Muting records user 101 under the group's silent node as well as unsubscribing.
        assertTrue(firebase.root.getAsJsonObject("groups").getAsJsonObject("g1").getAsJsonObject("silent").has("101"));

        muteMenu(group);
        waitUntil(() -> !group.isMute);
        assertTrue(FirebaseMessaging.getInstance().topics.contains("g1"));
    }

    @Test
    public void takenPhotosUploadAndPostOneMessagePerStoredFile() throws Exception {
        FireChatGroupViewActivity group = Robolectric.buildActivity(FireChatGroupViewActivity.class, openRecent(1)).setup().get();
        click(group.findViewById(R.id.imgAttachment));
        click(group.bottomSheetDialog.getView().findViewById(R.id.tv_pick_photo));
        Intent picker = shadowOf(group).getNextStartedActivityForResult().intent;
        ArrayList<String> photos = new ArrayList<>();
        // Two real files, each holding its own name as bytes, give the upload something to send.
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            Files.write(photo.toPath(), name.getBytes());
            photos.add(photo.getPath());
        }
        // The picker's answer lists file paths under "listPic".
        shadowOf(group).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("listPic", photos));

        waitUntil(() -> group.adapter.getItemCount() == 2);
        for (ChatData chat : group.adapter.chats) {
            assertEquals(VariableBag.MSG_TYPE_IMAGE, chat.msgType);
            // Each message carries the URL the backend returned for its upload, so one file gives
            // one image message.
            assertTrue(chat.fileUrl.startsWith(backend.baseUrl() + "files/"));
        }
    }

    private Intent openRecent(int row) throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        waitUntil(() -> dashboard.recyclerMenu.getAdapter() != null);
        int entry = 0;
        while (!"fire_chat".equals(backend.dashboard.menu.get(entry).get("menu_click"))) entry++;
        RecyclerView menu = dashboard.recyclerMenu;
        menu.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        // Layout creates the child views that getChildAt reads.
        menu.layout(0, 0, 1000, 1000);
        click(menu.getChildAt(entry));
        Intent intent = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        ChatRecentMainActivity recent = Robolectric.buildActivity(ChatRecentMainActivity.class, intent).setup().get();
        waitUntil(() -> recent.listView.getAdapter() != null);
        // The item click passes a null view with position and id both equal to the row.
        recent.listView.performItemClick(null, row, row);
        // Lets the start posted by the click run before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(recent).getNextStartedActivity();
    }

    /**
     * Works for both screen types through their shared base class fields.
     */
    private static void send(FireChatBaseActivity chat, String text) {
        chat.et_msg_chat.setText(text);
        click(chat.findViewById(R.id.iv_btn_send));
    }

    private static void muteMenu(FireChatGroupViewActivity group) {
        click(group.findViewById(R.id.btn_more));
        // Confirming the dialog toggles mute; the same two clicks toggle it back.
        click(((FincasysDialog) ShadowDialog.getLatestDialog()).confirmButton);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

}
