/*
 * Gathers static helpers for toasts, logging, text and date formatting, image loading and
 * compression, keyboard control and the REST password, plus a loading spinner held by each
 * instance. Images from URLs are fetched on a new thread and set on the view through post. Written
 * files go to the folder from getDefaultPath. The date helpers parse and print with DATE_FORMAT in
 * Locale.US and return their input unchanged when it does not parse.
 */
package com.caldetec.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Tools {

    /**
     * The form of the dates that DateSelectDialogFragment returns.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    private final Context context;
    /**
     * Created on the first showLoading and reused afterwards, so one Tools instance has one
     * spinner.
     */
    private Dialog loading;

    public Tools(Context context) {
        this.context = context;
    }

    /**
     * Shows a spinner that keeps the screen from taps until stopLoading.
     */
    public void showLoading() {
        if (loading == null) {
            loading = new Dialog(context);
            loading.setContentView(new ProgressBar(context));
            // Not cancelable, so Back does not close it; only stopLoading does.
            loading.setCancelable(false);
        }
        loading.show();
    }

    public void stopLoading() {
        // Does nothing when the spinner was never created or is already hidden.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public static void toast(Context context, String message, int type) {
        // ERROR shows for the long duration; every other type shows for the short one.
        Toast.makeText(context, message, type == VariableBag.ERROR ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static String toCamelCase(String text) {
        StringBuilder builder = new StringBuilder();
        // Splitting on single spaces gives empty pieces for repeated spaces, and these are
        // skipped: "hello  wORLD" becomes "Hello World".
        for (String word : text.split(" ")) {
            if (word.isEmpty()) continue;
            if (builder.length() > 0) builder.append(' ');
            builder.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1).toLowerCase(Locale.ROOT));
        }
        return builder.toString();
    }

    /**
     * The app's own folder for the files it writes (compressed images, merged PDFs); created here.
     */
    public static String getDefaultPath(Context context) {
        File dir = new File(context.getFilesDir(), "Caldetec");
        // mkdirs leaves an existing folder as it is, so each call can run it again.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String addDayInCurrentDate(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            // Calendar.getInstance uses the default time zone. Adding days rolls over months:
            // "2024-01-30" plus 3 gives "2024-02-02", and a negative count goes back.
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            return date;
        }
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format.format(calendar.getTime());
    }

    /**
     * "2024-03-05" becomes "05 Mar 2024".
     */
    public static String getFormattedDate(String date) {
        try {
            // Parses with DATE_FORMAT and prints the month name in English; text that does not
            // parse is returned as given.
            return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static void displayImageBanner(Context context, ImageView imageView, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // decodeFile returns null for a missing or unreadable file, and the view then keeps its
        // current image.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public static void displayImageProfile(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url);
    }

    public static void setImageViewTint(Context context, ImageView imageView, String color) {
        // parseColor accepts "#RRGGBB", "#AARRGGBB" and some color names, and throws
        // IllegalArgumentException for anything else.
        imageView.setColorFilter(Color.parseColor(color));
    }

    public static void setButtonBackTint(Context context, Button button, String color) {
        button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
    }

    public static String getOnlyDigits(String text) {
        // Keeps only the digits 0 to 9: "+91 98-76" becomes "919876".
        return text.replaceAll("[^0-9]", "");
    }

    public static RequestBody getRequestBodyTextPain(String text) {
        // OkHttp's create(String, MediaType) sends the text as UTF-8 when the type names no
        // charset.
        return RequestBody.create(text, MediaType.parse("text/plain"));
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Writes a copy of the image at most 1280 pixels on its longer side as JPEG and returns its
     * path, or the original path when it can't be decoded.
     */
    public static String compressImage(Context context, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        // The longer side sets the factor. 4000×3000 gives 0.32 and a 1280×960 copy, while 800×600
        // gives min(1, 1.6) = 1 and keeps its size.
        float scale = Math.min(1f, 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        // nanoTime in the name keeps the files from separate calls apart.
        File out = new File(getDefaultPath(context), "IMG_" + System.nanoTime() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // JPEG quality 80; the copy is written even when no scaling was needed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            // A failed write returns the original path, so the caller still gets an image path
            // that decoded.
            return path;
        }
        return out.getAbsolutePath();
    }

    /**
     * The password sent with the user's REST calls: a SHA-256 of society id, user id and mobile.
     */
    public static String getCurrentPassword(String societyId, String userId, String mobile) {
        try {
            // The three values are joined without separators and encoded with the platform's
            // default charset before hashing.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((societyId + userId + mobile).getBytes());
            StringBuilder hex = new StringBuilder();
            // Each byte becomes two lowercase hex digits, giving 64 characters in all.
            for (byte b : hash) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            // If hashing fails, "" is returned instead of an exception.
            return "";
        }
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds dp times density: 8 dp at density 2.75 gives 22 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Uses the window's decor view token, so no focused view is needed.
        hideSoftKeyboard(activity, activity.getWindow().getDecorView());
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(Activity activity, View view) {
        // Focus comes first, because the keyboard is shown for the focused view.
        view.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static CharSequence capitalize(String text) {
        // Only the first character changes: "hELLO" becomes "HELLO". Null or "" gives "".
        return text == null || text.isEmpty() ? "" : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    public static void displayImageURL(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url);
    }

    /**
     * Shows a local file at once, or loads a URL in the background and shows it when it arrives.
     */
    public static void displayImage(Context context, ImageView imageView, String path) {
        if (path == null || path.isEmpty()) return;
        // A path that starts with "http" (https too) is treated as a URL; anything else is read as
        // a file path.
        if (!path.startsWith("http")) {
            displayImageBanner(context, imageView, path);
            return;
        }
        // Each call starts its own thread and nothing is cached. post moves setImageBitmap onto
        // the UI thread, because views may only be changed there.
        new Thread(() -> {
            try (InputStream in = new URL(path).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) imageView.post(() -> imageView.setImageBitmap(bitmap));
            } catch (IOException e) {
                // Download or read failures are logged and leave the view unchanged.
                log("displayImage", e.toString());
            }
        }).start();
    }

    /**
     * Length of an audio or video file as "mm:ss".
     */
    public static String getDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            // The duration metadata is in milliseconds: 125000 ms gives 125 s and "02:05". Minutes
            // are not capped, so 6000 s prints "100:00". A file without a duration makes parseLong
            // throw, and "00:00" is returned.
            long seconds = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        } catch (Exception e) {
            return "00:00";
        } finally {
            try {
                // release runs on every path; it is declared to throw IOException, which is only
                // logged.
                retriever.release();
            } catch (IOException e) {
                log("getDuration", e.toString());
            }
        }
    }

    public static String removeLastCharacter(String text) {
        // Drops the last character; null or "" gives "".
        return text == null || text.isEmpty() ? "" : text.substring(0, text.length() - 1);
    }

    public static void callDialer(Context context, String mobile) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }
}
