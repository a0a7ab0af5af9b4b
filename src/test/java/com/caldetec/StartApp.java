/*
 * Runs the app once as a JUnit test. It starts the local Backend, points the common and quiz
 * socket addresses at it, launches the launcher activity and lets the main loop run for about two
 * seconds. It then prints the visible texts in tree order and writes a PNG of the window. Native
 * graphics mode makes that drawing produce real pixels.
 */
package com.caldetec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.caldetec.utils.VariableBag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

/**
 * Starts the app (README: mvn -q test -Dtest=StartApp): the backend stand-in, then the manifest's
 * launcher activity under Robolectric; prints the texts on the screen and saves it as
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(0);
        VariableBag.COMMON_URL = backend.baseUrl();
        VariableBag.KBG_SOCKET_URL = backend.quiz.startSocket(0);
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity comes from the manifest through the package manager, and its class
        // is loaded by name.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The main loop runs while the app's first replies come in.
        for (int i = 0; i < 40; i++) {
            // Forty rounds of 50 ms sleep let the backend's replies arrive off the main thread;
            // each idle runs what they posted.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(screen);
        // This needs a laid-out window, because createBitmap throws on zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and writing fails if target does not
        // exist there.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
        backend.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText is a TextView, so it is tested first: an empty field prints its hint in
        // brackets, while a field with text falls to the next branch. A hidden view skips its
        // whole subtree.
        if (view instanceof EditText && ((EditText) view).getText().length() == 0 && ((EditText) view).getHint() != null) {
            System.out.println("[" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
