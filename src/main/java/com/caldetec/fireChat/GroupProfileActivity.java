/*
 * Updates a group's name in Firebase and logs the results of push and update calls.
 * updateGroupToFirebase writes under groups, then recentId, then name. recentId must be set before
 * it runs. Success toasts the server's message, and a failure goes to
 * FireChatViewActivityWriteFailureListener id 27, which reaches onGroupNameUpdateFailure.
 */
package com.caldetec.fireChat;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONObject;

// The members of the group profile screen that the Firebase chats' shared listeners call.
public class GroupProfileActivity extends AppCompatActivity {

    public String recentId;
    public String strGrouName;

    /**
     * groupName is the value stored; message is only shown in the success toast.
     */
    public void updateGroupToFirebase(String groupName, String message) {
        FirebaseDatabase.getInstance().getReference("groups").child(recentId).child("name").setValue(groupName)
                .addOnSuccessListener(v -> Tools.toast(this, message, VariableBag.SUCCESS))
                .addOnFailureListener(new FireChatViewActivityWriteFailureListener(27));
    }

    /**
     * String.valueOf logs the text "null" when the error carries no message.
     */
    static void onPushError(VolleyError volleyError) {
        Tools.log("GroupProfileActivity", String.valueOf(volleyError.getMessage()));
    }

    static void onPushResponse(JSONObject response) {
        Tools.log("GroupProfileActivity", response.toString());
    }

    static void onGroupNameUpdateFailure(Exception exc) {
        Tools.log("GroupProfileActivity", exc.getLocalizedMessage());
    }
}
