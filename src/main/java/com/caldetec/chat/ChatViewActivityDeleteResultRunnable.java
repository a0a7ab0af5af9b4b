package com.caldetec.chat;

import com.caldetec.networkResponce.CommonResponse;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.gson.Gson;

/**
 * The reply to deleting one message. Only id 1, the group chat's delete, is created: the server's
 * message is shown and, once deleted, the thread is loaded again without it.
 */
public final class ChatViewActivityDeleteResultRunnable implements Runnable {
    public final int classId;
    public final Object deleteSubscriber;
    public final String responseBody;
    public final int position;

    public ChatViewActivityDeleteResultRunnable(Object subscriber, String body, int pos, int i) {
        this.classId = i;
        this.deleteSubscriber = subscriber;
        this.responseBody = body;
        this.position = pos;
    }

    @Override
    public final void run() {
        ChatViewGroupActivity activity = ((ChatViewGroupActivity$6$1$1) this.deleteSubscriber).this$2.this$1.this$0;
        try {
            CommonResponse response = new Gson().fromJson(GzipUtils.decrypt(this.responseBody), CommonResponse.class);
            Tools.toast(activity, response.getMessage(), VariableBag.INFO);
            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                activity.getChats();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
