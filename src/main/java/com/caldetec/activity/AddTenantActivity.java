/*
 * Runs the add-tenant screen: it collects a tenant's details, up to ten rent-agreement attachments
 * and one police-verification attachment, checks them, and uploads everything as multipart form
 * data through UploadTenantAccount while a progress notification is shown. A save tap runs
 * addTenantActivityBtnAddSave for the field checks, then createPdf, which merges two or more
 * agreement images into one PDF before callAddTenant. callAddTenant runs checkValidationTenant,
 * builds the request bodies and starts the upload, and its callback either finishes the screen
 * with a result or shows the form again. The picker launchers are registered in onViewReady and
 * must exist before any dialog launches them. docFlg tells the shared photo and file callbacks
 * which attachment list a result belongs to, and isDocForPDF records that the last pick came from
 * the file picker.
 */
package com.caldetec.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.InputType;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetec.PickFileActivity;
import com.caldetec.R;
import com.caldetec.adapter.AgreementAdapter;
import com.caldetec.askPermission.PermissionHandler;
import com.caldetec.askPermission.Permissions;
import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.contryCodePicker.CountryCodePicker;
import com.caldetec.cropProfile.CropResultActivity;
import com.caldetec.fragment.DateSelectDialogFragment;
import com.caldetec.pdfConvert.ImageToPDFOptions;
import com.caldetec.pdfConvert.OnPDFCreatedInterface;
import com.caldetec.utils.FincasysDialog;
import com.caldetec.utils.FincasysTextView;
import com.caldetec.utils.Tools;
import com.caldetec.utils.UploadTenantAccount;
import com.caldetec.utils.VariableBag;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Form screen for one tenant. It implements OnPDFCreatedInterface, but its PDF work is done inline
 * in createPDFWithMultipleImage, so those callbacks stay empty.
 */
public class AddTenantActivity extends BaseActivityClass implements OnPDFCreatedInterface {


    @BindView(R.id.addTenantActivityNest)
    public NestedScrollView addTenantActivityNest;


    @BindView(R.id.imgBackArrow)
    public ImageView imgBackArrow;
    @BindView(R.id.tvReferAssociationTitle)
    public FincasysTextView tvTitle;

    @BindView(R.id.addTenantActivityTvTitleOT)
    public TextView addTenantActivityTvTitleOT;
    @BindView(R.id.registrationActivityTv_user_type)
    public TextView registrationActivityTv_user_type;

    @BindView(R.id.addTenantActivityIv_profile)
    public CircularImageView addTenantActivityIv_profile;
    @BindView(R.id.addTenantActivityImgChangeProfile)
    public ImageView addTenantActivityImgChangeProfile;

    @BindView(R.id.addTenantActivityEtFristname)
    public EditText addTenantActivityEtFristname;
    @BindView(R.id.addTenantActivityEtlastname)
    public EditText addTenantActivityEtlastname;
    @BindView(R.id.addTenantActivityEt_email)
    public EditText addTenantActivityEt_email;

    @BindView(R.id.addTenantActivityEtMobile)
    public EditText addTenantActivityEtMobile;
    @BindView(R.id.addTenantActivityCcp)
    public CountryCodePicker addTenantActivityCcp;


    @BindView(R.id.addTenantActivityEtlastAddress)
    public EditText addTenantActivityEtlastAddress;
    @BindView(R.id.addTenantActivityLlone)
    public LinearLayout addTenantActivityLlone;
    @BindView(R.id.addTenantActivityImgTMale)
    public ImageView addTenantActivityImgTMale;
    @BindView(R.id.addTenantActivityTvMale)
    public TextView addTenantActivityTvMale;
    @BindView(R.id.addTenantActivityLlMale)
    public LinearLayout addTenantActivityLlMale;
    @BindView(R.id.addTenantActivityImgTFemale)
    public ImageView addTenantActivityImgTFemale;

    @BindView(R.id.addTenantActivityTvFemale)
    public TextView addTenantActivityTvFemale;
    @BindView(R.id.addTenantActivityLlFemale)
    public LinearLayout addTenantActivityLlFemale;
    @BindView(R.id.addTenantActivityLltwo)
    public LinearLayout addTenantActivityLltwo;

    @BindView(R.id.addTenantActivityLin_text_agree)
    public RelativeLayout addTenantActivityLin_text_agree;
    @BindView(R.id.addTenantActivityTvAttachRentAgreement)
    public TextView addTenantActivityTvAttachRentAgreement;
    @BindView(R.id.addTenantActivityImgSelectRentAgreement)
    public ImageView addTenantActivityImgSelectRentAgreement;

    @BindView(R.id.addTenantActivityImgRentAgr)
    public ImageView addTenantActivityImgRentAgr;
    @BindView(R.id.addTenantActivityImg_ta_v)
    public ImageView addTenantActivityImg_ta_v;
    @BindView(R.id.addTenantActivityEt_agree_start_date)
    public EditText addTenantActivityEt_agree_start_date;
    @BindView(R.id.addTenantActivityEt_agree_end_date)
    public EditText addTenantActivityEt_agree_end_date;
    @BindView(R.id.addTenantActivityImg_tp_v)
    public ImageView addTenantActivityImg_tp_v;


    @BindView(R.id.addTenantActivityLin_police_verification)
    public RelativeLayout addTenantActivityLin_police_verification;
    @BindView(R.id.addTenantActivityTvAttachPoliVeriDoc)
    public TextView addTenantActivityTvAttachPoliVeriDoc;

    @BindView(R.id.addTenantActivityImgSelectPoliceVar)
    public ImageView addTenantActivityImgSelectPoliceVar;
    @BindView(R.id.addTenantActivityImgPoliceVar)
    public ImageView addTenantActivityImgPoliceVar;
    @BindView(R.id.addTenantActivityRecy_police_verf_doc)
    public RecyclerView addTenantActivityRecy_police_verf_doc;


    @BindView(R.id.addTenantActivityRel_btn)
    public RelativeLayout addTenantActivityRel_btn;
    @BindView(R.id.addTenantActivityBtnAddSave)
    public TextView addTenantActivityBtnAddSave;
    @BindView(R.id.addTenantActivityRel_create)
    public RelativeLayout addTenantActivityRel_create;

    @BindView(R.id.addTenantActivityLin_tenant)
    public LinearLayout addTenantActivityLin_tenant;

    @BindView(R.id.addTenantActivityTvCreateTenantAcc)
    public FincasysTextView addTenantActivityTvCreateTenantAcc;
    @BindView(R.id.addTenantActivityRecy_agreement_doc)
    public RecyclerView addTenantActivityRecy_agreement_doc;

    /**
     * Error dialog shown by createPDFWithMultipleImage when the merged PDF comes out under one
     * kilobyte.
     */
    public FincasysDialog fincasysDialog;

    /**
     * Becomes true only after a crop result is shown in the profile view. Until then callAddTenant
     * sends an empty profile image string instead of encoding the placeholder drawable.
     */
    private boolean iv_profileFlg = false;

    /**
     * Paths of the agreement attachments. filterOnlyImgAndPdf replaces this with a new list object
     * each time, and during an upload it may hold just the merged PDF path while the original
     * paths wait in fileDocAgreePathTemp.
     */
    public ArrayList<String> fileDocAgreePath = new ArrayList<>();

    /**
     * Copy of the agreement image paths taken just before they are swapped for the merged PDF, so
     * the upload callback can put the images back into fileDocAgreePath.
     */
    public ArrayList<String> fileDocAgreePathTemp = new ArrayList<>();


    /**
     * Path of the police-verification attachment. A photo result is only added while this is
     * empty, and the file picker replaces its content.
     */
    public ArrayList<String> fileDocPolicePath = new ArrayList<>();

    /**
     * Adapter over fileDocAgreePath. setAgreementAdapter rebuilds it whenever the list is
     * filtered, and it stays null until the first non-empty list.
     */
    private AgreementAdapter agreementAdapter;
    /**
     * Adapter over fileDocPolicePath, built by setPoliceVerAdapter under the same rules as
     * agreementAdapter.
     */
    private AgreementAdapter agreementAdapter2;

    public ImageToPDFOptions mPdfOptions;
    public String mHomePath;

    /**
     * Sent as the u_t request part. It starts as "Male" to match the default selection, and the
     * two gender tap handlers switch it.
     */
    public String gender = "Male";


    /**
     * Gets the raw profile photo path from ClickImageActivity and passes it straight on to the
     * crop screen.
     */
    public ActivityResultLauncher<Intent> waitResultForProfilePhoto;
    /**
     * Gets the cropped profile image path, shows it, and arms iv_profileFlg.
     */
    public ActivityResultLauncher<Intent> waitResultForProfilePhotoCrop;
    /**
     * Gets the picked contact URI and fills the mobile field from that contact's phone number.
     */
    public ActivityResultLauncher<Intent> waitResultContact;
    /**
     * Gets photo or gallery picks for whichever attachment list docFlg selects.
     */
    public ActivityResultLauncher<Intent> waitResultPhoto;
    /**
     * Gets a single file from PickFileActivity together with its prebuilt multipart part.
     */
    public ActivityResultLauncher<Intent> waitResultFile;

    /**
     * Raw end date from the date dialog. Empty means no end date chosen; the field shows
     * Tools.getFormattedDate of this value.
     */
    public String filterDateTo = "";
    /**
     * Raw start date from the date dialog. Empty means no start date; picking a new start through
     * the focus listener clears the end date.
     */
    public String filterDate = "";
    /**
     * Shared by the notification builder and the channel created on API 26+, so notifications
     * posted by the builder land in that channel.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "10001";

    // Creates notification with the notification manager
    private NotificationManager mNotifyManager;
    // Builds a notification for each request
    private NotificationCompat.Builder mBuilder;
    /**
     * Phone number from the last contact pick. It is reset to "" before each lookup, so a contact
     * with no number leaves the mobile field empty.
     */
    private String ContactNumber;
    /**
     * true routes picker results to the agreement list and false to the police list. callForDialog
     * sets it just before showing its options, and the result callbacks read it later.
     */
    private boolean docFlg = true;

    /**
     * Prebuilt part from the file picker for the police list (filled when docFlg is false). When
     * non-null, callAddTenant sends it as the only prv_doc part instead of building parts from
     * fileDocPolicePath.
     */
    public MultipartBody.Part agreementDocPart;
    /**
     * Prebuilt part from the file picker for the agreement list (filled when docFlg is true). When
     * non-null, callAddTenant sends it as the only tenant_doc part. A later photo pick for that
     * list sets it back to null.
     */
    public MultipartBody.Part tenantDocPart;

    /**
     * Set when the user chooses the file picker. The next camera or gallery pick first clears the
     * matching list and resets this flag, so a picked file and photos are never combined.
     */
    private boolean isDocForPDF = false;

    /**
     * Read from the launching intent, false when absent. When true, at least one agreement file
     * and both agreement dates are required.
     */
    private boolean isAgreementMandatory = false;
    /**
     * Read from the launching intent, false when absent. When true, a police-verification file is
     * required.
     */
    private boolean isPoliceMandatory = false;

    /**
     * Registered in onViewReady and unregistered in onDestroy. Keeping the instance lets the same
     * object be unregistered.
     */
    private NotificationReceiver notificationReceiver;

    @SuppressLint({"ServiceCast"})
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // Lets the base class set up the screen first; setData then uses the bound views and
        // preferenceManager.
        super.onViewReady(savedInstanceState, intent);

        setData();

        // Title text comes from the localized string table under the given key, converted to camel
        // case.
        tvTitle.setText(Tools.toCamelCase(preferenceManager.getJSONKeyStringObject("add_unit_type_tenant")));

        mPdfOptions = new ImageToPDFOptions();
        mHomePath = Tools.getDefaultPath(this);

        Bundle bundle = getIntent().getExtras();
        // With no extras both mandatory flags stay false, so neither attachment nor the dates are
        // required by checkValidationTenant.
        if (bundle != null) {
            isAgreementMandatory = bundle.getBoolean("isAgreementMandatory", false);
            isPoliceMandatory = bundle.getBoolean("isPoliceMandatory", false);
        }

        // Shows the form and hides the "creating account" layout. callAddTenant swaps the two
        // while uploading, and a failed upload swaps them back.
        addTenantActivityNest.setVisibility(View.VISIBLE);
        addTenantActivityRel_create.setVisibility(View.GONE);

        // Each RecyclerView needs its own LayoutManager, since one instance can be attached to
        // only one RecyclerView; both lists scroll horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManagerPolice = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        addTenantActivityRecy_agreement_doc.setLayoutManager(layoutManager);
        addTenantActivityRecy_police_verf_doc.setLayoutManager(layoutManagerPolice);

        // TYPE_NULL keeps the soft keyboard from opening, so the date fields can only be filled
        // through the date dialogs.
        addTenantActivityEt_agree_end_date.setInputType(InputType.TYPE_NULL);
        addTenantActivityEt_agree_start_date.setInputType(InputType.TYPE_NULL);

        addTenantActivityEt_agree_end_date.setTag("0");
        addTenantActivityEt_agree_start_date.setTag("0");

        // Focusing the end-date field opens the dialog only after a start date exists. The dialog
        // is seeded with the start date plus one day, e.g. it gets the day after whatever
        // filterDate holds. Without a start date it shows an error toast.
        addTenantActivityEt_agree_end_date.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {
                if (filterDate.trim().length() > 0) {
                    new DateSelectDialogFragment(
                            Tools.addDayInCurrentDate(filterDate, 1)
                            , false, false, false, date -> {

                        filterDateTo = date;
                        addTenantActivityEt_agree_end_date.setText(Tools.getFormattedDate(date));

                    })
                            .show(getSupportFragmentManager(), "Select Date");

                } else {
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject(
                            "please_select_rent_agreement_start_date"), VariableBag.ERROR);

                }
            }

        });
        // Focusing the start-date field opens the dialog. On a pick it stores the raw date, shows
        // it formatted, and clears both the shown and the stored end date so an end chosen for an
        // older start cannot remain.
        addTenantActivityEt_agree_start_date.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {

                new DateSelectDialogFragment(
                        "", false, false, false, date -> {

                    filterDate = date;
                    addTenantActivityEt_agree_start_date.setText(Tools.getFormattedDate(date));
                    addTenantActivityEt_agree_end_date.setText("");//reset Endate
                    filterDateTo = "";

                })
                        .show(getSupportFragmentManager(), "Select Date");

            }
        });

        // The manager and builder created here are later filled in by callAddTenant and handed to
        // UploadTenantAccount, which goes on using them for the same notification.
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        // Notification channels exist only from API 26 (O). There the channel is created with high
        // importance, red lights and a vibration pattern, and the builder is bound to its id.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});

            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        String str = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        String pkg_name = getPackageName();
        if (str != null) {
            str.contains(pkg_name);
        }
        // Listens for broadcasts with this action. On API 26+ RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts sent from this app.
        notificationReceiver = new NotificationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sampleagency.utils");


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(notificationReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notificationReceiver, intentFilter);
        }


        // First step of the profile photo chain. The path returned under "onPhotoTaken" is passed
        // as "urlPic" to CropResultActivity, and its result comes back to
        // waitResultForProfilePhotoCrop.
        waitResultForProfilePhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            String imgPathForPrvBtn = data.getStringExtra("onPhotoTaken");
                            Intent intent1 = new Intent(AddTenantActivity.this, CropResultActivity.class);
                            intent1.putExtra("urlPic", imgPathForPrvBtn);
                            waitResultForProfilePhotoCrop.launch(intent1);
                        }
                    }
                });

        // Shows the cropped image returned under "img" and sets iv_profileFlg, so callAddTenant
        // will encode the view's bitmap on save.
        waitResultForProfilePhotoCrop = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {

                            String imgPathCrop = data.getStringExtra("img");

                            Tools.displayImageBanner(AddTenantActivity.this, addTenantActivityIv_profile, imgPathCrop);

                            iv_profileFlg = true;
                        }
                    }
                });

        // Reads the contact row's _ID and HAS_PHONE_NUMBER. Only when the flag is "1" does it
        // query the phone table for that contact id and take the NUMBER of the first row. The
        // result goes through Tools.getOnlyDigits before it fills the mobile field.
        waitResultContact = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();

                        if (data != null) {
                            // Get the URI and query the content provider for the phone number
                            Uri contactUri = data.getData();

                            Cursor cursor = getContentResolver().
                                    query(contactUri, null, null, null, null);

                            // An empty cursor leaves the mobile field unchanged; the cursor is
                            // closed in both cases.
                            if (cursor.moveToFirst()) {
                                int column = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID);
                                String contactId = cursor.getString(column);
                                String HAS_PHONE_NUMBER = cursor.getString(
                                        cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                                ContactNumber = "";
                                if (HAS_PHONE_NUMBER.equalsIgnoreCase("1")) {
                                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                            null,
                                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                            new String[]{contactId},
                                            null);
                                    phones.moveToFirst();
                                    ContactNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    phones.close();

                                }
                                ContactNumber = Tools.getOnlyDigits(ContactNumber);

                                addTenantActivityEtMobile.setText(ContactNumber.trim());
                            }
                            cursor.close();
                        }
                    }
                });

        waitResultPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {

                            // Agreement branch: clears tenantDocPart so the upload builds parts
                            // from the paths again. New paths are appended only while fewer than
                            // 10 are held, then the whole list is filtered, which also rebuilds
                            // the adapter.
                            if (docFlg) {
                                tenantDocPart = null;
                                if (fileDocAgreePath.size() < 10) {
                                    fileDocAgreePath
                                            .addAll(data.getStringArrayListExtra("listPic"));

                                    filterOnlyImgAndPdf(fileDocAgreePath, true);

                                } else {
                                    Tools.toast(this
                                            , preferenceManager.getJSONKeyStringObject(
                                                    "you_can_not_upload_more_then_10_files")
                                            , VariableBag.ERROR);
                                }
                            } else {
                                // Police branch: clears agreementDocPart so the path list is used
                                // for prv_doc. A pick is accepted only while the list is empty,
                                // which keeps at most one police document per pick.
                                agreementDocPart = null;
                                if(isDocForPDF){
                                    fileDocPolicePath.clear();
                                }
                                if (fileDocPolicePath.size() < 1) {
                                    fileDocPolicePath
                                            .addAll(data.getStringArrayListExtra("listPic"));

                                    filterOnlyImgAndPdf(fileDocPolicePath, false);

                                } else {
                                    Tools.toast(this
                                            , preferenceManager.getJSONKeyStringObject(
                                                    "you_can_not_upload_more_then_1_files")
                                            , VariableBag.ERROR);
                                }
                            }
                        }
                    }
                });

        waitResultFile = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {

                            // Replaces the chosen list with the single returned path and keeps the
                            // part from VariableBag.partsFilePick, so callAddTenant sends that
                            // part instead of building one from the path.
                            if (docFlg) {
                                fileDocAgreePath.clear();
                                fileDocAgreePath.add(data.getStringExtra("filePath"));
                                tenantDocPart = VariableBag.partsFilePick;

                                filterOnlyImgAndPdf(fileDocAgreePath, true);

                            } else {
                                fileDocPolicePath.clear();
                                fileDocPolicePath.add(data.getStringExtra("filePath"));
                                agreementDocPart = VariableBag.partsFilePick;

                                filterOnlyImgAndPdf(fileDocPolicePath, false);

                            }
                        }
                    }
                });

        // The back arrow closes the screen without setting a result.
        imgBackArrow.setOnClickListener(v -> finish());

    }//onViewReady

    /**
     * Rebuilds the chosen attachment list from listLocal, keeping only non-null, non-empty paths
     * whose text from the last dot matches .png, .jpg, .jpeg, .pdf, .doc or .docx in any letter
     * case. For example "/a/Scan.JPG" gives ".JPG" and is kept, "/a/note.txt" is dropped, and
     * "/a.b/file" gives ".b/file" and is dropped. The new list replaces the field and the matching
     * adapter is rebuilt.
     */
    private void filterOnlyImgAndPdf(List<String> listLocal, boolean isFlgAgreement) {

        ArrayList<String> filterList = new ArrayList<String>();
        for (int i = 0; i < listLocal.size(); i++) {

            if (listLocal.get(i) != null) {
                if (listLocal.get(i).length() > 0) {
                    if (listLocal.get(i).contains(".")) {

                        String ext = listLocal.get(i).substring((listLocal.get(i).lastIndexOf(".")));

                        if (ext.equalsIgnoreCase(".png") ||
                                ext.equalsIgnoreCase(".jpg") ||
                                ext.equalsIgnoreCase(".jpeg") ||
                                ext.equalsIgnoreCase(".pdf") ||
                                ext.equalsIgnoreCase(".doc") ||
                                ext.equalsIgnoreCase(".docx")
                        ) {

                            Tools.log("^^^", "filterOnlyImgAndPdf: ");

                            filterList.add(listLocal.get(i));

                        }

                    }

                }

            }

        }

        // Assigning a new list object means any adapter built over the old list is stale, which is
        // why an adapter setup call always follows.
        if (isFlgAgreement) {
            fileDocAgreePath = filterList;
            setAgreementAdapter();

        } else {
            fileDocPolicePath = filterList;
            setPoliceVerAdapter();

        }


    }

    /**
     * Checks attachments and dates against the two mandatory flags. Both attachment checks always
     * run, so both toasts can appear, e.g. with both flags true and nothing attached. The date
     * checks run only when the agreement is mandatory and return at the first missing date.
     */
    private boolean checkValidationTenant() {

        boolean flg = true;

        // size() < 1 means the list is empty, so one attached file is enough to pass.
        if (isAgreementMandatory && fileDocAgreePath.size() < 1) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject(
                    "attach_rent_agreement"), 1);
            flg = false;
        }

        if (isPoliceMandatory && fileDocPolicePath.size() < 1) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("attach_police_verification_document"), 1);
            flg = false;
        }

        if (isAgreementMandatory) {

            if (filterDate.trim().length() < 1) {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject(
                        "please_select_rent_agreement_start_date"), 1);
                return false;

            }

            if (filterDateTo.trim().length() < 1) {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject(
                        "please_select_rent_agreement_end_date"), 1);
                return false;

            }

        }

        return flg;
    }

    /**
     * Runs after createPdf. If checkValidationTenant passes, it swaps the form for the progress
     * layout, turns the profile image and attachments into multipart parts and each text field
     * into a plain-text RequestBody, posts a progress notification, and starts
     * UploadTenantAccount. A failed check returns with the form still shown.
     */
    public void callAddTenant() {

        if (checkValidationTenant()) {

            addTenantActivityNest.setVisibility(View.GONE);
            addTenantActivityRel_create.setVisibility(View.VISIBLE);

            // Stays "" when no cropped photo was chosen; otherwise it becomes the Base64 JPEG of
            // the profile view's bitmap.
            String bitmap = "";
            if (iv_profileFlg) {
                bitmap = getByteArrayFromImageView(addTenantActivityIv_profile);
            }

            ArrayList<MultipartBody.Part> parts = new ArrayList<>();
            ArrayList<MultipartBody.Part> parts2 = new ArrayList<>();

            // Without a file-picker part, each agreement path becomes "tenant_doc[i]" with i
            // counting from 0. After a PDF merge the list holds only the PDF path, so a single
            // tenant_doc[0] part is sent.
            if (tenantDocPart == null) {
                for (int i = 0; i < fileDocAgreePath.size(); i++) {
                    parts.add(
                            prepareFilePart("tenant_doc[" + i + "]", fileDocAgreePath.get(i)));
                }
            } else {
                parts.add(tenantDocPart);
            }

            // Same rule for police documents under "prv_doc[i]", or the single prebuilt part when
            // the file picker was used.
            if (agreementDocPart == null) {
                for (int i = 0; i < fileDocPolicePath.size(); i++) {
                    parts2.add(
                            prepareFilePart("prv_doc[" + i + "]", fileDocPolicePath.get(i)));
                }
            } else {
                parts2.add(agreementDocPart);
            }

            // Names and address are sent exactly as typed, untrimmed. The date parts take the
            // formatted text shown in the fields, not the raw filterDate and filterDateTo values.
            RequestBody f_n = Tools.getRequestBodyTextPain(addTenantActivityEtFristname.getText().toString());
            RequestBody l_n = Tools.getRequestBodyTextPain(addTenantActivityEtlastname.getText().toString());
            RequestBody g_n = Tools.getRequestBodyTextPain(addTenantActivityEt_email.getText().toString());
            RequestBody u_a = Tools.getRequestBodyTextPain(addTenantActivityEtlastAddress.getText().toString());
            RequestBody a_s_d = Tools.getRequestBodyTextPain(addTenantActivityEt_agree_start_date.getText().toString());
            RequestBody a_e_d = Tools.getRequestBodyTextPain(addTenantActivityEt_agree_end_date.getText().toString());
            RequestBody u_t = Tools.getRequestBodyTextPain(gender);
            RequestBody etMobile = Tools.getRequestBodyTextPain(addTenantActivityEtMobile.getText().toString());
            // Country code comes from the picker with a leading plus sign.
            RequestBody country_code = Tools.getRequestBodyTextPain(addTenantActivityCcp.getSelectedCountryCodeWithPlus());

            RequestBody profile_img = Tools.getRequestBodyTextPain(bitmap);
            RequestBody action = Tools.getRequestBodyTextPain("addTenantNew");
            RequestBody society_id = Tools.getRequestBodyTextPain(preferenceManager.getSocietyId());
            // These values are read from the preference keys named in each call. All of them are
            // passed by position to UploadTenantAccount, so their order in the constructor call
            // below matters.
            RequestBody api_key = Tools.getRequestBodyTextPain(preferenceManager.getKeyValueString("firstName"));
            RequestBody api_secret = Tools.getRequestBodyTextPain(preferenceManager.getKeyValueString("lastName"));
            RequestBody api_type = Tools.getRequestBodyTextPain(preferenceManager.getKeyValueString("email"));
            RequestBody api_token = Tools.getRequestBodyTextPain(preferenceManager.getKeyValueString("mobile"));
            RequestBody user_id = Tools.getRequestBodyTextPain(preferenceManager.getRegisteredUserId());
            RequestBody unit_id = Tools.getRequestBodyTextPain(preferenceManager.getUnitId());
            RequestBody block_id = Tools.getRequestBodyTextPain(preferenceManager.getBlockId());
            RequestBody floor_id = Tools.getRequestBodyTextPain(preferenceManager.getFloorId());
            RequestBody token = Tools.getRequestBodyTextPain(preferenceManager.getSocietyName());

            RequestBody langId = Tools.getRequestBodyTextPain(preferenceManager.getLanguageId());

            // Notification title is the society name. Passing true as the third setProgress
            // argument makes the bar indeterminate, so the 100/100 values only fill the arguments.
            mBuilder.setContentTitle(preferenceManager.getSocietyName());
            mBuilder.setContentText(preferenceManager.getJSONKeyStringObject(
                    "creating_unit_type_tenant_account"));
            mBuilder.setAutoCancel(false);
            mBuilder.setProgress(100, 100, true);

            mBuilder.setLights(Color.RED, 1000, 300);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);

            // Sets the small icon for the ticker
            mBuilder.setSmallIcon(R.drawable.logo_trans);
            // Posted with id 1; a later notify with the same id replaces it rather than adding a
            // second one.
            mNotifyManager.notify(1, mBuilder.build());

            UploadTenantAccount u = new UploadTenantAccount(
                    mBuilder,
                    mNotifyManager,
                    getCallSociety(),
                    profile_img,
                    action,
                    society_id,
                    f_n,
                    l_n,
                    etMobile,
                    g_n,
                    api_key,
                    api_secret,
                    api_type,
                    api_token,
                    user_id,
                    unit_id,
                    block_id,
                    floor_id,
                    token,
                    a_e_d,
                    u_t,
                    a_s_d,
                    country_code,
                    parts,
                    parts2,
                    u_a,
                    langId);

            u.execute(null);

            // The callback switches to the UI thread because it changes views and lists. On
            // success it puts the original agreement images back from fileDocAgreePathTemp,
            // refreshes both adapters, returns the server message with RESULT_OK (-1) and
            // finishes.
            u.setUpInterface((isSuccess, message) -> {
                runOnUiThread(() -> {
                    if (isSuccess) {
                        fileDocAgreePath.clear();

                        if (fileDocAgreePathTemp.size() > 0) {
                            fileDocAgreePath.addAll(fileDocAgreePathTemp);
                        }
                        // Both branches call upDateData whenever the adapter exists, so an adapter
                        // with zero items is refreshed the same way as a non-empty one.
                        if (agreementAdapter != null && agreementAdapter.getItemCount() > 0) {
                            agreementAdapter.upDateData(fileDocAgreePath);
                        } else {
                            if (agreementAdapter != null) {
                                agreementAdapter.upDateData(fileDocAgreePath);
                            }
                        }

                        if (agreementAdapter2 != null && agreementAdapter2.getItemCount() > 0) {
                            agreementAdapter2.upDateData(fileDocPolicePath);
                        } else {
                            if (agreementAdapter2 != null) {
                                agreementAdapter2.upDateData(fileDocPolicePath);
                            }
                        }

                        Intent i = new Intent();
                        i.putExtra("message", message);
                        setResult(-1, i);
                        Tools.toast(this, message, VariableBag.SUCCESS);
                        finish();
                    } else {
                        // Failure shows the form again, toasts the message, and puts the original
                        // images back into the list in place of the merged PDF path when a merge
                        // happened, so the user can retry with the same attachments.
                        addTenantActivityNest.setVisibility(View.VISIBLE);
                        addTenantActivityRel_create.setVisibility(View.GONE);
                        Tools.toast(this, message, VariableBag.ERROR);

                        if (fileDocAgreePathTemp.size() > 0) {
                            fileDocAgreePath.clear();
                            fileDocAgreePath.addAll(fileDocAgreePathTemp);
                        }
                        if (agreementAdapter != null && agreementAdapter.getItemCount() > 0) {
                            agreementAdapter.upDateData(fileDocAgreePath);
                        } else {
                            if (agreementAdapter != null) {
                                agreementAdapter.upDateData(fileDocAgreePath);
                            }
                        }

                        if (agreementAdapter2 != null && agreementAdapter2.getItemCount() > 0) {
                            agreementAdapter2.upDateData(fileDocPolicePath);
                        } else {
                            if (agreementAdapter2 != null) {
                                agreementAdapter2.upDateData(fileDocPolicePath);
                            }
                        }
                    }
                });
            });


        }

    }


    /**
     * Save entry point. Fields are checked in order and the first failure toasts its message:
     * first and last name need at least 2 trimmed characters ("Al" passes, "A" fails), email may
     * be empty but must be valid if given, mobile needs 8 to 15 trimmed characters, address needs
     * at least 2. Dates must be both set or both empty before createPdf runs.
     */
    @OnClick(R.id.addTenantActivityBtnAddSave)
    public void addTenantActivityBtnAddSave() {

        if (addTenantActivityEtFristname.getText().toString().trim().length() > 1) {
            if (addTenantActivityEtlastname.getText().toString().trim().length() > 1) {
                if (addTenantActivityEt_email.getText().toString().trim().isEmpty() || Tools.isValidEmail(addTenantActivityEt_email.getText().toString().trim())) {
                    if (!addTenantActivityEtMobile.getText().toString().trim().isEmpty() && addTenantActivityEtMobile.getText().toString().trim().length() >= 8 && addTenantActivityEtMobile.getText().toString().trim().length() <= 15) {

                                if (addTenantActivityEtlastAddress.getText().toString().trim().length() > 1) {

                                    // A start date without an end date, or an end date without a
                                    // start date, blocks saving. Both empty is allowed here, and
                                    // checkValidationTenant decides whether dates are required.
                                    if (filterDate.trim().length() > 0 && filterDateTo.trim().length() < 1) {
                                        Tools.toast(this, preferenceManager.getJSONKeyStringObject(
                                                "please_select_rent_agreement_end_date"), VariableBag.ERROR);

                                    } else if (filterDate.trim().length() < 1 && filterDateTo.trim().length() > 0) {
                                        Tools.toast(this, preferenceManager.getJSONKeyStringObject(
                                                "please_select_rent_agreement_start_date"), VariableBag.ERROR);
                                    } else {
                                        createPdf();
                                    }

                                } else {
                                    Tools.toast(this, preferenceManager.getJSONKeyStringObject(
                                            "please_enter_valid_permanent_address"), VariableBag.ERROR);
                                }
                    } else {
                        Tools.toast(this, preferenceManager.getJSONKeyStringObject(
                                "please_enter_valid_mobile_number"), VariableBag.ERROR);
                    }
                } else {
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_enter_valid_email_id"), VariableBag.ERROR);
                }
            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject(
                        "please_enter_valid_last_name"), VariableBag.ERROR);
            }
        } else {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject(
                    "please_enter_valid_first_name"), VariableBag.ERROR);
        }


    }

    /**
     * Shows camera, gallery and cancel options for the profile photo. The tapped label is matched
     * against the same localized strings, so the choices follow the current language. Each option
     * asks for its permission first and launches ClickImageActivity for one picture only once it
     * is granted.
     */
    @OnClick(R.id.addTenantActivityImgChangeProfile)
    public void addTenantActivityImgChangeProfile() {

        // setup the alert builder
        final CharSequence[] items = {
                preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("cancel")};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(items, (dialog, item) -> {

            if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {

                Permissions.check(this, Manifest.permission.CAMERA
                        , getString(R.string.camera_per), new PermissionHandler() {
                    @Override
                    public void onGranted() {

                        dialog.dismiss();

                        Intent intent = new Intent(AddTenantActivity.this, ClickImageActivity.class);
                        intent.putExtra("picCount", 1);
                        intent.putExtra("isGallery", false);
                        waitResultForProfilePhoto.launch(intent);

                    }
                });

            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject(
                    "choose_from_gallery"))) {
                Permissions.check(this
                        , new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE}
                        , getString(R.string.storege_per), null
                        , new PermissionHandler() {
                            @Override
                            public void onGranted() {

                                dialog.dismiss();

                                Intent intent = new Intent(AddTenantActivity.this, ClickImageActivity.class);
                                intent.putExtra("picCount", 1);
                                intent.putExtra("isGallery", true);
                                waitResultForProfilePhoto.launch(intent);

                            }
                        });

            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Opens the system details page for this app, where the user can change permissions.
     */
    public void openSettings() {

        Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        startActivity(intent1);

    }

    /**
     * Home closes the screen. The menu item R.id.one opens the app settings. The base class still
     * handles every item afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        } else if (item.getItemId() == R.id.one) {
            openSettings();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_add_tenant;
    }

    /**
     * Balances the registerReceiver call in onViewReady. Unregistering before super.onDestroy
     * avoids leaking the receiver.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(notificationReceiver);
        super.onDestroy();
    }

    /**
     * Asks for READ_CONTACTS and opens the system contact picker once granted; refusal shows an
     * error toast. The picked contact is handled by waitResultContact.
     */
    public void permissionDialog() {

        Permissions.check(this,
                new String[]{Manifest.permission.READ_CONTACTS},
                getString(R.string.contact_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        @SuppressLint("Range") Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        waitResultContact.launch(intent);
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        super.onDenied(context, deniedPermissions);

                        Tools.toast(AddTenantActivity.this,
                                preferenceManager.getJSONKeyStringObject(
                                        "until_you_grant_the_permission"), VariableBag.ERROR);
                    }
                });

    }

    @OnClick(R.id.addTenantActivityImgContact)
    public void addTenantActivityImgContact() {
        permissionDialog();
    }

    /**
     * Tapping the police-verification row opens the attachment options with docFlg false, so
     * results go to fileDocPolicePath.
     */
    @OnClick(R.id.addTenantActivityLin_police_verification)
    public void addTenantActivityLin_police_verification() {
        callForDialog(false);
    }

    /**
     * Selects male: updates the value sent as u_t and swaps both gender icons so only one looks
     * selected.
     */
    @OnClick(R.id.addTenantActivityLlMale)
    public void addTenantActivityLlMale() {
        gender = "Male";
        addTenantActivityImgTMale.setImageResource(R.drawable.reg_male_selected);
        addTenantActivityImgTFemale.setImageResource(R.drawable.reg_female_unselected);
    }

    /**
     * Selects female, mirroring the male handler.
     */
    @OnClick(R.id.addTenantActivityLlFemale)
    public void addTenantActivityLlFemale() {
        gender = "Female";
        addTenantActivityImgTFemale.setImageResource(R.drawable.reg_female_selected);
        addTenantActivityImgTMale.setImageResource(R.drawable.reg_male_unselected);
    }

    /**
     * Tapping the rent-agreement row opens the attachment options with docFlg true, so results go
     * to fileDocAgreePath.
     */
    @OnClick(R.id.addTenantActivityLin_text_agree)
    public void addTenantActivityLin_text_agree() {
        callForDialog(true);
    }

    /**
     * Click path for the start date: stores the raw date and shows it formatted. Unlike the focus
     * listener, this handler leaves the end date as it is.
     */
    @OnClick(R.id.addTenantActivityEt_agree_start_date)
    public void addTenantActivityEt_agree_start_date() {

        new DateSelectDialogFragment(
                "", false, false, false, date -> {

            filterDate = date;
            addTenantActivityEt_agree_start_date.setText(Tools.getFormattedDate(date));

        })
                .show(getSupportFragmentManager(), "Select Date");

    }

    /**
     * Click path for the end date: needs a start date and seeds the dialog with the day after it.
     * Without a start date it shows the same error toast as the focus listener.
     */
    @OnClick(R.id.addTenantActivityEt_agree_end_date)
    public void addTenantActivityEt_agree_end_date() {

        if (filterDate.trim().length() > 0) {

            new DateSelectDialogFragment(
                    Tools.addDayInCurrentDate(filterDate, 1)
                    , false, false, false, date -> {

                filterDateTo = date;
                addTenantActivityEt_agree_end_date.setText(Tools.getFormattedDate(date));

            })
                    .show(getSupportFragmentManager(), "Select Date");

        } else {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject(
                    "please_select_rent_agreement_start_date"), VariableBag.ERROR);

        }

    }

    /**
     * Required by OnPDFCreatedInterface; this screen does nothing when PDF creation starts.
     */
    @Override
    public void onPDFCreationStarted() {

    }

    /**
     * Required by OnPDFCreatedInterface; the merge in createPDFWithMultipleImage continues on its
     * own without this callback.
     */
    @Override
    public void onPDFCreated(boolean success, String path) {
    }

    /**
     * Merges only when two or more agreement entries exist. Zero or one entry goes straight to
     * callAddTenant, e.g. one image is uploaded as is, while three images become one three-page
     * PDF.
     */
    private void createPdf() {
        if (fileDocAgreePath.size() > 0) {
            if (fileDocAgreePath.size() > 1) {
                createPDFWithMultipleImage();
            } else {
                callAddTenant();
            }
        } else {
            callAddTenant();
        }
    }

    /**
     * Writes one page per agreement entry, each sized to its compressed bitmap and numbered from
     * 1, with the bitmap drawn at the top-left corner over a blue fill. If getOutputFile returns
     * null, nothing is uploaded and no message is shown.
     */
    private void createPDFWithMultipleImage() {
        File file = getOutputFile();
        if (file != null) {
            try (FileOutputStream stream = new FileOutputStream(file)) {
                PdfDocument document = new PdfDocument();
                for (int i = 0; i < fileDocAgreePath.size(); i++) {

                    String tempPath = Tools.compressImage(this, fileDocAgreePath.get(i));

                    // Each page is sized from the file produced by Tools.compressImage, not from
                    // the original, so page size follows the compressed image.
                    Bitmap bitmap = BitmapFactory.decodeFile(tempPath);
                    PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(
                            bitmap.getWidth(), bitmap.getHeight(), i + 1).create());
                    Canvas canvas = page.getCanvas();
                    Paint paint = new Paint();
                    paint.setColor(Color.BLUE);
                    canvas.drawPaint(paint);
                    canvas.drawBitmap(bitmap, 0, 0, null);
                    document.finishPage(page);
                    // Recycling each bitmap once its page is finished keeps only one decoded image
                    // in memory at a time.
                    bitmap.recycle();
                }
                document.writeTo(stream);
                document.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Size is in whole kilobytes by integer division, so a file under 1024 bytes gives 0
            // and counts as a failed PDF, e.g. 800 / 1024 = 0.
            long file_size = Math.abs(file.length() / 1024);
            if (file_size > 0) {
                // The original paths are saved before the list is reduced to the single PDF path,
                // so the upload callback can put them back.
                fileDocAgreePathTemp.clear();
                fileDocAgreePathTemp.addAll(fileDocAgreePath);

                fileDocAgreePath.clear();
                fileDocAgreePath.add(file.getAbsolutePath());
                callAddTenant();
            } else {
                // Failure shows the form again and an error dialog. Confirming clears the
                // agreement list and runs it through filterOnlyImgAndPdf so the user starts
                // attaching again.
                addTenantActivityNest.setVisibility(View.VISIBLE);
                addTenantActivityRel_create.setVisibility(View.GONE);
                fincasysDialog = new FincasysDialog(this, 1);
                fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("error"));
                fincasysDialog.setContentText(preferenceManager.getJSONKeyStringObject("failed_to_generate_PDF_file"));
                fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                fincasysDialog.setCancelable(true);
                fincasysDialog.setConfirmClickListener(dialog -> {
                    fileDocAgreePath.clear();
                    dialog.dismiss();
                    filterOnlyImgAndPdf(fileDocAgreePath, true);
                });
                fincasysDialog.show();
            }
        }
    }

    /**
     * Returns a new file in the "pdf" folder under Tools.getDefaultPath, named "PDF_" plus a
     * yyyyMMdd_HHmmss timestamp plus ".pdf". It returns null if the folder is missing and mkdir
     * fails; mkdir creates only that last folder level.
     */
    private File getOutputFile() {
        File docsFolder = new File(Tools.getDefaultPath(this), "pdf");
        boolean success = true;
        if (!docsFolder.exists()) {
            success = docsFolder.mkdir();
        }
        if (success) {
            // Locale.US keeps the timestamp digits in plain ASCII whatever the device language.
            // Two merges within the same second get the same file name.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            String imageFileName = "PDF_" + timeStamp;
            imageFileName = imageFileName + ".pdf";
            return new File(docsFolder, imageFileName);
        } else {
            return null;
        }
    }

    /**
     * Shows the camera, gallery, file and cancel options for one attachment list. The parameter is
     * first copied into the docFlg field, because the result callbacks run later and read only the
     * field.
     */
    @SuppressLint("LongLogTag")
    private void callForDialog(boolean docFlg) {

        this.docFlg = docFlg;

        // setup the alert builder
        final CharSequence[] items = {
                preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("choose_from_file"),
                preferenceManager.getJSONKeyStringObject("cancel")};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(items, (dialog, item) -> {

            // Clears any part left from an earlier file pick, so a picker result never carries a
            // stale part.
            VariableBag.partsFilePick = null;

            if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {

                // Camera needs the camera permission and then the storage permissions, asked one
                // after the other. ClickImageActivity is launched for one picture only after both
                // are granted.
                Permissions.check(this, Manifest.permission.CAMERA
                        , getString(R.string.camera_per), new PermissionHandler() {
                    @Override
                    public void onGranted() {

                        Permissions.check(AddTenantActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                , getString(R.string.storege_per), null, new PermissionHandler() {
                                    @Override
                                    public void onGranted() {

                                        dialog.dismiss();
                                        // A previous file-picker choice is dropped before photos
                                        // are added, so the list does not mix the picked file with
                                        // images.
                                        if(isDocForPDF){
                                            if(docFlg){
                                                fileDocAgreePath.clear();
                                            }else{
                                                fileDocPolicePath.clear();
                                            }
                                        }

                                        isDocForPDF = false;

                                        Intent intent = new Intent(AddTenantActivity.this, ClickImageActivity.class);
                                        intent.putExtra("picCount", 1);
                                        intent.putExtra("isGallery", false);
                                        waitResultPhoto.launch(intent);

                                    }

                                });
                    }
                });

            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject(
                    "choose_from_gallery"))) {
                Permissions.check(this
                        , new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE}
                        , getString(R.string.storege_per), null
                        , new PermissionHandler() {
                            @Override
                            public void onGranted() {

                                dialog.dismiss();

                                if(isDocForPDF){
                                    if(docFlg){
                                        fileDocAgreePath.clear();
                                    }else{
                                        fileDocPolicePath.clear();
                                    }
                                }

                                isDocForPDF = false;

                                Intent intent = new Intent(AddTenantActivity.this, ClickImageActivity.class);
                                if (docFlg) {
                                    // Gallery for agreements allows only the slots left under 10,
                                    // e.g. 4 attached gives up to 6 more. Police documents allow
                                    // one.
                                    intent.putExtra("picCount", 10 - fileDocAgreePath.size());
                                } else {
                                    intent.putExtra("picCount", 1);
                                }
                                intent.putExtra("isGallery", true);
                                waitResultPhoto.launch(intent);

                            }
                        });

            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_file"))) {
                Permissions.check(this
                        , new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE}
                        , getString(R.string.storege_per), null
                        , new PermissionHandler() {
                            @SuppressLint("LongLogTag")
                            @Override
                            public void onGranted() {

                                dialog.dismiss();

                                // Marks the file-picker path, so the next camera or gallery pick
                                // for a list clears that list first.
                                isDocForPDF = true;

                                VariableBag.partsFilePick = null;
                                Intent intent = new Intent(AddTenantActivity.this, PickFileActivity.class);
                                // The part name sent to PickFileActivity matches what
                                // callAddTenant would build for index 0, "tenant_doc[0]" or
                                // "prv_doc[0]", so the prebuilt part can be sent in place of the
                                // path-based ones.
                                if (AddTenantActivity.this.docFlg) {
                                    intent.putExtra("partValue", "tenant_doc[0]");
                                } else {
                                    intent.putExtra("partValue", "prv_doc[0]");
                                }
                                waitResultFile.launch(intent);

                            }
                        });

            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }


        });
        builder.show();


    }//callForDialog

    /**
     * Builds a new adapter only when the agreement list is non-empty, so an empty list leaves the
     * old adapter and visibility as they are. The delete callback removes the first matching path
     * and hides the list once it is empty.
     */
    @SuppressLint({"ServiceCast"})
    private void setAgreementAdapter() {
        if (addTenantActivityRecy_agreement_doc != null) {

            if (fileDocAgreePath.size() > 0) {

                agreementAdapter = new AgreementAdapter(fileDocAgreePath);
                addTenantActivityRecy_agreement_doc.setAdapter(agreementAdapter);
                addTenantActivityRecy_agreement_doc.setVisibility(View.VISIBLE);

                agreementAdapter.setUpInterface(value -> {
                    fileDocAgreePath.remove(value);
                    if (fileDocAgreePath.size() == 0) {
                        addTenantActivityRecy_agreement_doc.setVisibility(View.GONE);
                    } else {
                        agreementAdapter.notifyDataSetChanged();
                        addTenantActivityRecy_agreement_doc.setVisibility(View.VISIBLE);
                    }
                });

            }

        }

    }

    /**
     * Same as setAgreementAdapter, for the police list and agreementAdapter2.
     */
    @SuppressLint({"ServiceCast"})
    private void setPoliceVerAdapter() {
        if (addTenantActivityRecy_police_verf_doc != null) {

            if (fileDocPolicePath.size() > 0) {

                agreementAdapter2 = new AgreementAdapter(fileDocPolicePath);
                addTenantActivityRecy_police_verf_doc.setAdapter(agreementAdapter2);
                addTenantActivityRecy_police_verf_doc.setVisibility(View.VISIBLE);

                agreementAdapter2.setUpInterface(value -> {
                    fileDocPolicePath.remove(value);
                    if (fileDocPolicePath.size() == 0) {
                        addTenantActivityRecy_police_verf_doc.setVisibility(View.GONE);
                    } else {
                        agreementAdapter2.notifyDataSetChanged();
                        addTenantActivityRecy_police_verf_doc.setVisibility(View.VISIBLE);
                    }
                });

            }

        }

    }

    /**
     * Takes the view's bitmap from its BitmapDrawable, or from the drawing cache when there is no
     * drawable. It compresses the bitmap to JPEG at quality 30 and returns it as Base64.
     * Base64.DEFAULT inserts line breaks into long output, and the cast needs the drawable to be a
     * BitmapDrawable.
     */
    private String getByteArrayFromImageView(ImageView imgv) {

        BitmapDrawable drawable = (BitmapDrawable) imgv.getDrawable();
        Bitmap bmp;
        if (drawable == null) {
            imgv.buildDrawingCache();
            bmp = imgv.getDrawingCache();
            imgv.buildDrawingCache(false);

        } else {
            bmp = drawable.getBitmap();
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 30, stream);
        byte[] byteArray = stream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Wraps a local path in a form-data part whose file name is the last path segment, e.g.
     * "/x/PDF_a.pdf" is sent as "PDF_a.pdf".
     */
    private MultipartBody.Part prepareFilePart(String partName, String fileURI) {
        File file;
        file = new File(fileURI);
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Fills every label and hint from the localized string table. A trailing "*" marks the fields
     * that addTenantActivityBtnAddSave requires; email gets no "*" because it may be left empty.
     */
    private void setData() {

        addTenantActivityTvTitleOT.setText(preferenceManager.getJSONKeyStringObject("unit_type_tenant_details"));

        registrationActivityTv_user_type.setVisibility(View.GONE);

        addTenantActivityEtFristname.setHint(preferenceManager.getJSONKeyStringObject("first_name") + "*");
        addTenantActivityEtlastname.setHint(preferenceManager.getJSONKeyStringObject("last_name") + "*");
        addTenantActivityEt_email.setHint(preferenceManager.getJSONKeyStringObject("email_ID"));
        addTenantActivityEtMobile.setHint(preferenceManager.getJSONKeyStringObject("mobile_number") + "*");
        addTenantActivityEtlastAddress.setHint(preferenceManager.getJSONKeyStringObject("permanent_address") + "*");
        addTenantActivityTvMale.setText(preferenceManager.getJSONKeyStringObject("male"));
        addTenantActivityTvFemale.setText(preferenceManager.getJSONKeyStringObject("female"));
        addTenantActivityTvAttachRentAgreement.setText(preferenceManager.getJSONKeyStringObject("attach_unit_type_rent_agreement"));
        addTenantActivityEt_agree_start_date.setHint(preferenceManager.getJSONKeyStringObject("agreement_start_date"));
        addTenantActivityEt_agree_end_date.setHint(preferenceManager.getJSONKeyStringObject("agreement_end_date"));
        addTenantActivityTvAttachPoliVeriDoc.setText(preferenceManager.getJSONKeyStringObject("attach_police_verification_document"));
        addTenantActivityBtnAddSave.setText(preferenceManager.getJSONKeyStringObject("save"));
        addTenantActivityTvCreateTenantAcc.setText(preferenceManager.getJSONKeyStringObject("creating_unit_type_tenant_account"));

    }

    /**
     * Static, so it holds no reference to the activity. onReceive reads the "not_key" extra, and
     * Objects.requireNonNull throws if a broadcast arrives with no extras.
     */
    public static class NotificationReceiver extends BroadcastReceiver {
        public NotificationReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle Extras = intent.getExtras();
            Objects.requireNonNull(Extras);
            String notificationReceived = Extras.getString("not_key");

        }
    }


}//close class
