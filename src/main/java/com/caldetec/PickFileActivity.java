/*
 * Opens the system document picker when first created. If a file comes back, it copies the file
 * into the app's default folder under its display name, builds a multipart upload part from the
 * copy into a shared static field, and returns the copy's path. It finishes right after the picker
 * returns in every case, so the caller gets RESULT_OK only when the copy worked.
 */
package com.caldetec;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Picks a document, copies it into the app's folder under its own name and returns the path as
 * "filePath"; the upload part named "partValue" is left in VariableBag.partsFilePick.
 */
public class PickFileActivity extends AppCompatActivity {

    /**
     * The launcher is registered in a field initializer, which runs before the activity is
     * created, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> waitResultFile = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                // A cancelled pick, or a reply with no URI, goes straight to finish and leaves
                // partsFilePick as it was.
                if (result.getResultCode() == Activity.RESULT_OK && data != null && data.getData() != null) {
                    try {
                        File file = copy(data.getData());
                        // The form field name comes from the caller's "partValue" extra, and the
                        // part's file name is the copied file's name.
                        VariableBag.partsFilePick = MultipartBody.Part.createFormData(getIntent().getStringExtra("partValue"), file.getName(),
                                RequestBody.create(file, MediaType.parse("multipart/form-data")));
                        setResult(Activity.RESULT_OK, new Intent().putExtra("filePath", file.getAbsolutePath()));
                    } catch (IOException e) {
                        // If the copy fails, a log line is written and no result is set.
                        Tools.log("PickFileActivity", e.toString());
                    }
                }
                finish();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start. After a recreate the picker is already open and its
        // result still reaches the registered launcher.
        if (savedInstanceState == null) {
            waitResultFile.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE));
        }
    }

    private File copy(Uri uri) throws IOException {
        String name = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            // The display name replaces the URI's last path segment only when the provider returns
            // a row that has that column.
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        }
        // A file with the same name already in the folder is overwritten, because FileOutputStream
        // truncates it.
        File file = new File(Tools.getDefaultPath(this), name);
        try (InputStream in = getContentResolver().openInputStream(uri); FileOutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        return file;
    }
}
