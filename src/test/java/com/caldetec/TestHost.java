package com.caldetec;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.caldetec.activity.DashBoardActivity;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * What the tests do as the host and as a person: wait for replies, lay out lists, and reach a
 * screen the way the app does, through its dashboard entry.
 */
public class TestHost {

    /** Opens the dashboard, taps the menu entry with the click key and returns the intent it starts. */
    public static Intent openFromDashboard(Backend backend, String click) throws InterruptedException {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        waitUntil(() -> dashboard.recyclerMenu.getAdapter() != null);
        int position = 0;
        while (!click.equals(backend.dashboard.menu.get(position).get("menu_click"))) position++;
        layout(dashboard.recyclerMenu);
        dashboard.recyclerMenu.getChildAt(position).performClick();
        idle();
        return shadowOf(dashboard).getNextStartedActivityForResult().intent;
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1000);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
