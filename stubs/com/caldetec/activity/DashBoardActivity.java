// Placeholder for the dashboard screen, which a sibling issue writes in src/main/java; the chat
// screen only names it as the screen to go back to. Delete this file when the dashboard is merged.
package com.caldetec.activity;

import android.app.Activity;

public class DashBoardActivity extends Activity {
}
