package com.caldetec.baseclass;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.caldetec.login.LoginCancelDispatcher;
import com.caldetec.login.LoginCompleteDispatcher;
import com.caldetec.login.LoginFailureDispatcher;
import com.caldetec.login.LoginTargetSuccessDispatcher;
import com.caldetec.network.RestCall;
import com.caldetec.network.RestClient;
import com.caldetec.utils.PreferenceManager;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Base of the app's screens: sets the screen's layout, binds its views and hands over to
 * onViewReady with the start intent.
 */
public abstract class BaseActivityClass extends AppCompatActivity {

    public PreferenceManager preferenceManager;
    public Tools tools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        setContentView(getContentView());
        ButterKnife.bind(this);
        onViewReady(savedInstanceState, getIntent());
        // Keeps the push token current for the calls that send it.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(new LoginTargetSuccessDispatcher(this, 1))
                .addOnFailureListener(new LoginFailureDispatcher(this, 3))
                .addOnCanceledListener(new LoginCancelDispatcher(this, 1))
                .addOnCompleteListener(new LoginCompleteDispatcher(this, 1));
    }

    public void onViewReady(Bundle savedInstanceState, Intent intent) {
    }

    public abstract int getContentView();

    public static void onTaskCanceled(BaseActivityClass activity) {
        Tools.log(activity.getLocalClassName(), "task canceled");
    }

    public static void onTaskComplete(BaseActivityClass activity, Task task) {
        Tools.log(activity.getLocalClassName(), "task complete, successful: " + task.isSuccessful());
    }

    public static void onTaskFailure(BaseActivityClass activity, Exception e) {
        Tools.log(activity.getLocalClassName(), "task failed: " + e.getMessage());
    }

    // The push token a task delivered, kept for the calls that send it.
    public static void onTaskResult(BaseActivityClass activity, String token) {
        activity.preferenceManager.setKeyValueString(VariableBag.TOKEN, token);
    }

    /**
     * The society's REST service, built from the stored base URL and the user's credentials.
     */
    public RestCall getCallSociety() {
        return RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
    }
}
