/*
 * RxJava Subscriber for a call that emits an encrypted string. onNext decrypts it with GzipUtils,
 * parses a CommonResponse with Gson and reads its message, while errors are only logged under the
 * tag retrofitCall.
 */
package com.caldetec.fireChat;

import android.util.Log;

import com.caldetec.networkResponce.CommonResponse;
import com.caldetec.utils.GzipUtils;
import com.google.gson.Gson;

import rx.Subscriber;

class FireChatGroupViewActivity$9 extends Subscriber {
    FireChatGroupViewActivity$9() {
    }

    public final void onCompleted() {
    }

    public final void onError(Throwable th) {
        Log.d("retrofitCall", "onError: " + th);
    }

    public final void onNext(Object obj) {
        // The cast requires the observable to emit String values.
        String str = (String) obj;
        try {
            new Gson().fromJson(GzipUtils.decrypt(str), CommonResponse.class).getMessage();
        } catch (Exception e) {
            // Decrypt or parse failures are wrapped in a RuntimeException and thrown from onNext.
            throw new RuntimeException(e);
        }
    }
}
