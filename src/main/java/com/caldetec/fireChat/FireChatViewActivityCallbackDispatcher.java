/*
 * Routes callbacks from several libraries to static handlers chosen by the integer classId:
 * ExoPlayer load events, a reply swipe, dialog clicks, Volley responses and errors, and an RxJava
 * key function. One class serves every role, so the classId given at construction must suit the
 * interface the instance is registered under. Only the four-argument constructor sets the captured
 * event fields, and only invoke reads them.
 */
package com.caldetec.fireChat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldetec.chat.messageSwipe.SwipeControllerActions;
import com.caldetec.networkResponce.EmojiResponse;
import com.caldetec.utils.FincasysDialog;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import org.json.JSONObject;

import rx.functions.Func1;

public final class FireChatViewActivityCallbackDispatcher implements ListenerSet.Event, SwipeControllerActions, FincasysDialog.FincasysDialogListener, Response.ErrorListener, Response.Listener, Func1 {
    /**
     * Each interface method reads this id its own way, so one value means different things: 0
     * reports a cancelled load in invoke but sends an error to FireChatViewActivity in
     * onErrorResponse.
     */
    public final int classId;
    public AnalyticsListener.EventTime capturedEventTime;
    public LoadEventInfo capturedLoadEventInfo;
    public MediaLoadData capturedMediaLoadData;

    public FireChatViewActivityCallbackDispatcher(int i) {
        this.classId = i;
    }

    /**
     * Used for ExoPlayer load events. With the one-argument constructor the three captured fields
     * stay null, and invoke would pass those nulls on.
     */
    public FireChatViewActivityCallbackDispatcher(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.classId = i;
        this.capturedEventTime = eventTime;
        this.capturedLoadEventInfo = loadEventInfo;
        this.capturedMediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        // Only 0 and 1 are singled out; any other id, such as 2, reports a completed load.
        switch (this.classId) {
            case 0:
                ((AnalyticsListener) obj).onLoadCanceled(this.capturedEventTime, this.capturedLoadEventInfo, this.capturedMediaLoadData);
                return;
            case 1:
                ((AnalyticsListener) obj).onLoadStarted(this.capturedEventTime, this.capturedLoadEventInfo, this.capturedMediaLoadData);
                return;
            default:
                ((AnalyticsListener) obj).onLoadCompleted(this.capturedEventTime, this.capturedLoadEventInfo, this.capturedMediaLoadData);
                return;
        }
    }

    @Override
    public final void showReplyUI(int i) {
        // Ignores classId: every instance forwards the swiped position to the group chat screen.
        FireChatGroupViewActivity.onMessageSwiped(i);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Ids 0 and 2 pick the one-to-one and group chat screens; any other id, including 1, goes
        // to the group profile screen.
        int i = this.classId;
        if (i == 0) {
            FireChatViewActivity.onPushError(volleyError);
        } else if (i == 2) {
            FireChatGroupViewActivity.onPushError(volleyError);
        } else {
            GroupProfileActivity.onPushError(volleyError);
        }
    }

    @Override
    public final void onResponse(Object obj) {
        int i = this.classId;
        // Only id 1 goes to the group chat; any other id, including 0, goes to the group profile
        // screen. Both casts need a JSONObject response.
        if (i == 1) {
            FireChatGroupViewActivity.onPushResponse((JSONObject) obj);
        } else {
            GroupProfileActivity.onPushResponse((JSONObject) obj);
        }
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        // Only id 8 runs a handler, which receives the dialog; every other id, listed or not, just
        // dismisses it.
        switch (this.classId) {
            case 4:
                fincasysDialog.dismiss();
                return;
            case 5:
                fincasysDialog.dismiss();
                return;
            case 6:
            case 9:
            default:
                fincasysDialog.dismiss();
                return;
            case 7:
                fincasysDialog.dismiss();
                return;
            case 8:
                FireChatViewActivity.onUploadErrorConfirmClick(fincasysDialog);
                return;
            case 10:
                fincasysDialog.dismiss();
                return;
            case 11:
                fincasysDialog.dismiss();
                return;
        }
    }

    @Override
    public Object call(Object obj) {
        // Every id returns the emoji's group name, which groupBy uses as its key when the emoji
        // list is split into tabs.
        switch (this.classId) {
            default:
                return ((EmojiResponse.EmojiCategory) obj).getGroup();
        }
    }
}
