/*
 * Opens the camera or the gallery when first created, depending on the "isGallery" extra, and
 * saves what comes back as files in the app's default folder. A camera reply's bitmap is written
 * out as JPEG, and gallery picks are copied byte for byte from their content URIs. It then
 * finishes with RESULT_OK and the paths, or with RESULT_CANCELED when nothing was saved.
 */
package com.caldetec.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Takes a photo with the camera ("isGallery" false) or picks up to "picCount" images from the
 * gallery, copies them into the app's folder and returns their paths: the list as "listPic" and
 * the first as "onPhotoTaken".
 */
public class ClickImageActivity extends AppCompatActivity {

    private final ActivityResultLauncher<Intent> waitResultImage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                ArrayList<String> listPic = new ArrayList<>();
                Intent data = result.getData();
                if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                    try {
                        // The camera intent is launched without an output location, so its picture
                        // comes back as a Bitmap in the "data" extra. When that extra is missing,
                        // photo stays null and nothing is written.
                        Bitmap photo = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                        if (photo != null) {
                            File file = newFile(".jpg");
                            try (FileOutputStream out = new FileOutputStream(file)) {
                                // The JPEG is written at quality 90 of 100.
                                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                            }
                            listPic.add(file.getAbsolutePath());
                        }
                        ClipData clipData = data.getClipData();
                        // The limit is 1 when the caller gives no "picCount", and a camera photo
                        // already in the list counts toward it.
                        int count = getIntent().getIntExtra("picCount", 1);
                        if (clipData != null) {
                            // Several picks arrive as ClipData, and the loop stops once the list
                            // holds picCount paths. For example, with picCount 3 and five images
                            // picked, only the first three are copied.
                            for (int i = 0; i < clipData.getItemCount() && listPic.size() < count; i++) {
                                listPic.add(copy(clipData.getItemAt(i).getUri()));
                            }
                        } else if (data.getData() != null) {
                            listPic.add(copy(data.getData()));
                        }
                    } catch (IOException e) {
                        // An IO failure stops the copying, but any paths saved before it are still
                        // returned below.
                        Tools.log("ClickImageActivity", e.toString());
                    }
                }
                if (listPic.isEmpty()) {
                    setResult(Activity.RESULT_CANCELED);
                } else {
                    // "onPhotoTaken" carries only the first path, and "listPic" carries them all.
                    setResult(Activity.RESULT_OK, new Intent().putExtra("onPhotoTaken", listPic.get(0)).putStringArrayListExtra("listPic", listPic));
                }
                finish();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreate the request is already open, and its result still reaches the launcher.
        if (savedInstanceState != null) return;
        if (getIntent().getBooleanExtra("isGallery", false)) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            // Multiple selection is offered only when more than one picture is allowed.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("picCount", 1) > 1);
            waitResultImage.launch(intent);
        } else {
            waitResultImage.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        }
    }

    private File newFile(String extension) {
        // Each file is named from System.nanoTime with an "IMG_" prefix, in the app's default
        // folder.
        return new File(Tools.getDefaultPath(this), "IMG_" + System.nanoTime() + extension);
    }

    /**
     * Copies the stream behind the URI into a new file and returns that file's absolute path.
     */
    private String copy(Uri uri) throws IOException {
        File file = newFile(".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); FileOutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        return file.getAbsolutePath();
    }
}
