// Stand-in for Firebase Authentication (not served here): signs in when the code is the one sent.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {

    public static FirebaseAuth getInstance() {
        return new FirebaseAuth();
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        return credential.smsCode.equals(PhoneAuthProvider.codes.get(credential.verificationId))
                ? Tasks.forResult(new AuthResult() {
        }) : Tasks.forException(new FirebaseException("The verification code is invalid"));
    }
}
