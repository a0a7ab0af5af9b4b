/*
 * Tests AddTenantActivity under Robolectric against a local Backend, in native graphics mode with
 * ShadowPdfDocument so the activity can render its PDF from real bitmaps. setUp points the app at
 * the backend, loads its labels and grants storage access. Each test then drives the form with the
 * helpers at the end, which act as a person does and run the main looper after every step so that
 * posted work finishes. Assertions read what reached the backend, the latest toast and the
 * activity's own lists. The nested Contacts provider answers the contact picker.
 */
package com.caldetec.activity;

import static com.caldetec.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.caldetec.PickFileActivity;
import com.caldetec.R;
import com.caldetec.ShadowPdfDocument;
import com.caldetec.utils.PreferenceManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import backend.Backend;
import backend.Tenant;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class AddTenantActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        // Port 0 takes any free port; every test gets its own backend, stopped in tearDown.
        backend = Backend.start(0);
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager preferenceManager = new PreferenceManager(context);
        preferenceManager.setKeyValueString(PreferenceManager.BASE_URL, backend.baseUrl());
        preferenceManager.setKeyValueString(PreferenceManager.LANGUAGE_JSON, new JSONObject(backend.labels).toString());
        preferenceManager.setKeyValueString(PreferenceManager.SOCIETY_ID, "7");
        // Granted up front, since attaching and saving read and write files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void addsTenantWithMergedAgreementAndPoliceDocument() throws Exception {
        AddTenantActivity activity = Robolectric.buildActivity(AddTenantActivity.class).setup().get();
        // The hint comes from the backend's labels, so it shows the labels were read.
        assertEquals("First Name*", activity.addTenantActivityEtFristname.getHint().toString());

        activity.addTenantActivityEtFristname.setText("Asha");
        activity.addTenantActivityEtlastname.setText("Rao");
        activity.addTenantActivityEt_email.setText("asha@example.com");
        activity.addTenantActivityEtMobile.setText("9876543210");
        activity.addTenantActivityEtlastAddress.setText("12 Lake Road");
        click(activity, R.id.addTenantActivityLlFemale);
        // DatePickerDialog months start at 0, so 0 is January and 11 is December; the backend
        // receives the dates as a two-digit day, a short month name and the year.
        pickDate(activity, R.id.addTenantActivityEt_agree_start_date, 2025, 0, 1);
        pickDate(activity, R.id.addTenantActivityEt_agree_end_date, 2025, 11, 31);

        // Two gallery images for the agreement reach the backend as a single PDF file, while the
        // police file keeps its own name.
        attachFromGallery(activity, R.id.addTenantActivityLin_text_agree, image("a1.png"), image("a2.png"));
        attachFromFile(activity, R.id.addTenantActivityLin_police_verification, image("police.jpg"));

        click(activity, R.id.addTenantActivityBtnAddSave);
        // The upload answers off the main thread, so the test polls until the activity finishes.
        waitUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Tenant added successfully", ShadowToast.getTextOfLatestToast());
        // Only one tenant exists, since each test has a new backend.
        Tenant tenant = backend.tenants.get(0);
        assertEquals("Asha", tenant.user_first_name);
        assertEquals("Rao", tenant.user_last_name);
        assertEquals("asha@example.com", tenant.user_email);
        // The female row clicked earlier arrives as the gender "Female".
        assertEquals("Female", tenant.gender);
        assertEquals("01 Jan 2025", tenant.agreement_start_date);
        assertEquals("31 Dec 2025", tenant.agreement_end_date);
        assertEquals(1, tenant.tenantDocs.size());
        assertTrue(tenant.tenantDocs.get(0).fileName.endsWith(".pdf"));
        assertEquals("police.jpg", tenant.policeDocs.get(0).fileName);
    }

    @Test
    public void validationAndDatePairStopTheSave() {
        AddTenantActivity activity = Robolectric.buildActivity(AddTenantActivity.class).setup().get();
        click(activity, R.id.addTenantActivityBtnAddSave);
        // With an empty form, the first name is checked first.
        assertEquals(backend.labels.get("please_enter_valid_first_name"), ShadowToast.getTextOfLatestToast());

        // The end date field refuses to open until a start date is set.
        click(activity, R.id.addTenantActivityEt_agree_end_date);
        assertEquals(backend.labels.get("please_select_rent_agreement_start_date"), ShadowToast.getTextOfLatestToast());

        activity.addTenantActivityEtFristname.setText("Asha");
        activity.addTenantActivityEtlastname.setText("Rao");
        // Five digits fail the mobile check; the ten-digit number set later passes it.
        activity.addTenantActivityEtMobile.setText("98765");
        click(activity, R.id.addTenantActivityBtnAddSave);
        assertEquals(backend.labels.get("please_enter_valid_mobile_number"), ShadowToast.getTextOfLatestToast());

        activity.addTenantActivityEtMobile.setText("9876543210");
        activity.addTenantActivityEtlastAddress.setText("12 Lake Road");
        pickDate(activity, R.id.addTenantActivityEt_agree_start_date, 2025, 0, 1);
        click(activity, R.id.addTenantActivityBtnAddSave);
        // A start date alone still stops the save.
        assertEquals(backend.labels.get("please_select_rent_agreement_end_date"), ShadowToast.getTextOfLatestToast());
        // Nothing reached the backend across all the stopped saves.
        assertTrue(backend.tenants.isEmpty());
    }

    @Test
    public void attachmentsStopAtTheirLimits() throws Exception {
        AddTenantActivity activity = Robolectric.buildActivity(AddTenantActivity.class).setup().get();
        String[] ten = new String[10];
        for (int i = 0; i < 10; i++) ten[i] = image("p" + i + ".jpg");
        attachFromGallery(activity, R.id.addTenantActivityLin_text_agree, ten);
        // An eleventh agreement image is refused with a toast, and the list stays at ten.
        attachFromGallery(activity, R.id.addTenantActivityLin_text_agree, image("extra.jpg"));
        assertEquals(backend.labels.get("you_can_not_upload_more_then_10_files"), ShadowToast.getTextOfLatestToast());
        assertEquals(10, activity.fileDocAgreePath.size());

        attachFromGallery(activity, R.id.addTenantActivityLin_police_verification, image("police.jpg"));
        // The police verification list allows a single file.
        attachFromGallery(activity, R.id.addTenantActivityLin_police_verification, image("police2.jpg"));
        assertEquals(backend.labels.get("you_can_not_upload_more_then_1_files"), ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.fileDocPolicePath.size());
        // measure(0, 0) passes UNSPECIFIED specs; layout then creates the rows, so the first row's
        // remove icon can be clicked, leaving nine.
        activity.addTenantActivityRecy_agreement_doc.measure(0, 0);
        activity.addTenantActivityRecy_agreement_doc.layout(0, 0, 1000, 200);
        activity.addTenantActivityRecy_agreement_doc.getChildAt(0).findViewById(R.id.iv_remove).performClick();
        assertEquals(9, activity.fileDocAgreePath.size());
    }

    @Test
    public void refusedUploadKeepsTheForm() throws Exception {
        // Makes the backend refuse the addTenantNew call.
        backend.refuse.add("addTenantNew");
        AddTenantActivity activity = Robolectric.buildActivity(AddTenantActivity.class).setup().get();
        activity.addTenantActivityEtFristname.setText("Asha");
        activity.addTenantActivityEtlastname.setText("Rao");
        activity.addTenantActivityEtMobile.setText("9876543210");
        activity.addTenantActivityEtlastAddress.setText("12 Lake Road");
        attachFromGallery(activity, R.id.addTenantActivityLin_text_agree, image("a1.png"));
        click(activity, R.id.addTenantActivityBtnAddSave);
        // The form comes back into view with the refusal toast.
        waitUntil(() -> activity.addTenantActivityNest.getVisibility() == android.view.View.VISIBLE
                && "Server refused the request".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
        assertEquals(1, activity.fileDocAgreePath.size());
        // The adapter still lists the one attachment, so the form was not reset.
        assertEquals(1, activity.addTenantActivityRecy_agreement_doc.getAdapter().getItemCount());
    }

    @Test
    public void aNewStartDateAsksForTheEndDateAgain() throws Exception {
        AddTenantActivity activity = Robolectric.buildActivity(AddTenantActivity.class).setup().get();
        activity.addTenantActivityEtFristname.setText("Asha");
        activity.addTenantActivityEtlastname.setText("Rao");
        activity.addTenantActivityEtMobile.setText("9876543210");
        activity.addTenantActivityEtlastAddress.setText("12 Lake Road");
        pickDate(activity, R.id.addTenantActivityEt_agree_start_date, 2025, 0, 1);
        pickDate(activity, R.id.addTenantActivityEt_agree_end_date, 2025, 11, 31);
        // Focusing the start date field opens its picker, as clicking does.
        activity.addTenantActivityEt_agree_start_date.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2025, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming a new start date clears the end date picked earlier, so the save asks for it
        // again.
        assertEquals("", activity.addTenantActivityEt_agree_end_date.getText().toString());

        click(activity, R.id.addTenantActivityBtnAddSave);
        assertEquals(backend.labels.get("please_select_rent_agreement_end_date"), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.tenants.isEmpty());
    }

    @Test
    public void contactIconPicksAContactAndPutsItsNumberAsDigits() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registered under the contacts authority, so the activity's contact and phone queries
        // reach Contacts below.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        AddTenantActivity activity = Robolectric.buildActivity(AddTenantActivity.class).setup().get();
        click(activity, R.id.addTenantActivityImgContact);
        // The contact icon starts a pick on the contacts list and waits for a result.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, started.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, started.getData());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "5")));
        // Contact 5's number keeps only its digits: the plus sign, space and dash are dropped.
        assertEquals("919876543210", activity.addTenantActivityEtMobile.getText().toString());

        click(activity, R.id.addTenantActivityImgContact);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "6")));
        // Contact 6 has no phone number, so the field is emptied.
        assertEquals("", activity.addTenantActivityEtMobile.getText().toString());
    }

    /** The device's contacts: contact 5 with the number "+91 98765-43210", contact 6 with none. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A contact lookup returns one row for the id at the end of the URI, flagged as having
            // a phone only for id 5.
            if (uri.getPathSegments().get(0).equals("contacts")) {
                MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.DISPLAY_NAME});
                contact.addRow(new Object[]{uri.getLastPathSegment(), uri.getLastPathSegment().equals("5") ? "1" : "0", "Contact " + uri.getLastPathSegment()});
                return contact;
            }
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            // A phone query matches on the first selection argument, or on the selection text when
            // there are no arguments, and returns a number only when that ends in 5.
            if ((args == null ? selection : args[0]).endsWith("5")) phones.addRow(new Object[]{"+91 98765-43210"});
            return phones;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private void pickDate(Activity activity, int id, int year, int month, int day) {
        // Clicking the field opens a DatePickerDialog; the date is set and confirmed, then the
        // looper runs the listener.
        click(activity, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void attachFromGallery(Activity activity, int id, String... paths) {
        click(activity, id);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 1 of the chooser is the gallery; it starts ClickImageActivity, whose result is faked
        // with the paths in the listPic extra.
        dialog.getListView().performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ClickImageActivity.class.getName(), started.getComponent().getClassName());
        ArrayList<String> listPic = new ArrayList<>(java.util.Arrays.asList(paths));
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putStringArrayListExtra("listPic", listPic));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void attachFromFile(Activity activity, int id, String path) {
        click(activity, id);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Row 2 of the chooser starts PickFileActivity, which is captured here instead of being
        // launched.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // PickFileActivity really runs: its chooser gets the file URI, and its result is forwarded
        // to the form, which reads the part PickFileActivity left in VariableBag.partsFilePick.
        PickFileActivity pick = Robolectric.buildActivity(PickFileActivity.class, started).setup().get();
        Intent chooser = shadowOf(pick).getNextStartedActivityForResult().intent;
        shadowOf(pick).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        // The picker's result code and intent are handed on as Android would deliver them.
        shadowOf(activity).receiveResult(started, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks as a person would; butterknife takes one click per frame, so the frame runs after it. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a 320×240 PNG to the cache directory and returns its absolute path; each pixel is set
     * from its coordinates so the picture is not one flat colour.
     */
    static String image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 320; x++) for (int y = 0; y < 240; y++) bitmap.setPixel(x, y, 0xFF000000 | (x * 0x10203 + y * 0x30201));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

}
