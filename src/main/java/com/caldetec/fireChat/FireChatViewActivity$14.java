/*
 * Rx subscriber that treats each emitted item as a string, runs it through GzipUtils.decrypt,
 * parses the result with Gson into CommonResponse and reads its message.
 */
package com.caldetec.fireChat;

import com.caldetec.networkResponce.CommonResponse;
import com.caldetec.utils.GzipUtils;
import com.google.gson.Gson;

import rx.Subscriber;

class FireChatViewActivity$14 extends Subscriber<Object> {
    public FireChatViewActivity$14() {
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onNext(Object obj) {
        // The cast sits outside the try, so a non-String item throws ClassCastException directly.
        String str = (String) obj;
        try {
            new Gson().fromJson(GzipUtils.decrypt(str), CommonResponse.class).getMessage();
        } catch (Exception e) {
            // Any decode or parse failure is rethrown unchecked rather than passed to onError.
            throw new RuntimeException(e);
        }
    }
}
