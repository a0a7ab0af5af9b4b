// Stand-in for Firebase Authentication's phone sign-in (not served here): the code "sent" to a number
// is kept in codes, as the SMS would carry it; the number is the verification id.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    public static final Map<String, String> codes = new ConcurrentHashMap<>();

    public static PhoneAuthProvider getInstance() {
        return new PhoneAuthProvider();
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public void verifyPhoneNumber(String phone, long timeout, TimeUnit unit, Activity activity, OnVerificationStateChangedCallbacks callbacks) {
        codes.put(phone, String.format("%06d", new SecureRandom().nextInt(1_000_000)));
        activity.runOnUiThread(() -> callbacks.onCodeSent(phone, new ForceResendingToken()));
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
