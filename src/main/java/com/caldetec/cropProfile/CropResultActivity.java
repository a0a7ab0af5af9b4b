/*
 * Shows the photo whose path arrives as "urlPic" and, on OK, saves its centred square as a JPEG
 * and returns the new file's path. The bitmap decoded in onCreate is shared by the image view and
 * the crop handler.
 */
package com.caldetec.cropProfile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the photo at "urlPic" and crops it to its centre square; returns the cropped copy's
 * path as "img".
 */
public class CropResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the path is missing or not an image; OK then just closes with no result.
        Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("urlPic"));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(bitmap);
        Button crop = new Button(this);
        crop.setText(android.R.string.ok);
        // Height 0 with weight 1 lets the image take all the space above the button.
        layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(crop);
        setContentView(layout);
        crop.setOnClickListener(v -> {
            if (bitmap == null) {
                finish();
                return;
            }
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // The offsets centre the square: a 4000x3000 photo gives side 3000, x offset 500 and y
            // offset 0.
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            // The nanoTime in the name keeps repeated crops from overwriting each other.
            File file = new File(Tools.getDefaultPath(this), "CROP_" + System.nanoTime() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                square.compress(Bitmap.CompressFormat.JPEG, 90, out);
                // Set only after the write succeeds; on IOException the activity still closes,
                // with no result.
                setResult(Activity.RESULT_OK, new Intent().putExtra("img", file.getAbsolutePath()));
            } catch (IOException e) {
                Tools.log("CropResultActivity", e.toString());
            }
            finish();
        });
    }
}
