/*
 * Once the permission is granted, draws the given layout into a bitmap and inserts it into the
 * shared image store under the title "winner". It then opens a share chooser for that image, using
 * the activity reached through the winners subscriber.
 */
package com.caldetec.KBG;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.LinearLayout;

import com.caldetec.askPermission.PermissionHandler;

/**
 * With storage granted, saves the winner's card as a picture and shares it.
 */
public class KBGResultActivityShareHandler extends PermissionHandler {
    public final KBGResultActivityWinnersSubscriber listener;
    public final LinearLayout main;

    public KBGResultActivityShareHandler(KBGResultActivityWinnersSubscriber listener, LinearLayout main) {
        this.listener = listener;
        this.main = main;
    }

    @Override
    public void onGranted() {
        KBGResultActivity activity = listener.activity;
        // The bitmap takes the layout's current size, so the layout must already be laid out,
        // since createBitmap throws when the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(main.getWidth(), main.getHeight(), Bitmap.Config.ARGB_8888);
        main.draw(new Canvas(bitmap));
        // insertImage returns the new image's URI as a string, which is parsed back into a Uri for
        // EXTRA_STREAM.
        String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "winner", null);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        activity.startActivity(Intent.createChooser(intent, activity.preferenceManager.getJSONKeyStringObject("share")));
    }
}
