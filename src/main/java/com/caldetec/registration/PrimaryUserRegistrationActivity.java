/*
 * Runs a new user's registration on one screen. The login part takes the mobile and email and
 * requests an OTP, the OTP part checks the code, and the member form collects name, pin code,
 * block, floor, unit, member type, a profile photo and id and address proof files; submit then
 * posts them all as one multipart request. Every server call goes through call() and send(); the
 * subscribers get replies on a background thread and move to the UI thread themselves, and a
 * failed call goes to callFailed. Picking a photo or document runs from showChooser through
 * pickDocument and launchPick into one of the eleven launchers registered in onViewReady. The
 * block, floor and unit lists are chained: a block sets the floors and clears floor and unit, and
 * a floor sets the units and clears the unit.
 */
package com.caldetec.registration;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.PickFileActivity;
import com.caldetec.R;
import com.caldetec.activity.ClickImageActivity;
import com.caldetec.adapter.AgreementAdapter;
import com.caldetec.adapter.SpinAdapter;
import com.caldetec.askPermission.PermissionHandler;
import com.caldetec.askPermission.Permissions;
import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.contryCodePicker.CountryCodePicker;
import com.caldetec.cropProfile.CropResultActivity;
import com.caldetec.login.LoginClickDispatcher;
import com.caldetec.login.LoginSuccessDispatcher;
import com.caldetec.network.RestCall;
import com.caldetec.network.RestClient;
import com.caldetec.networkResponce.BlockResponse;
import com.caldetec.networkResponce.CommonResponse;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;
import com.mukeshsolanki.OtpView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * A new user's registration, opened by the login with the mobile number and its country code: an
 * OTP verifies the number (and email), then the member form is sent.
 */
public class PrimaryUserRegistrationActivity extends BaseActivityClass {

    @BindView(R.id.lin_login)
    public View lin_login;
    @BindView(R.id.linSetUp)
    public View linSetUp;
    @BindView(R.id.lin_otp)
    public View lin_otp;
    @BindView(R.id.lyt_choose_type)
    public TextView lyt_choose_type;
    @BindView(R.id.scroll_main_member)
    public View scroll_main_member;
    @BindView(R.id.lytOTPMobileView)
    public View lytOTPMobileView;
    @BindView(R.id.lytOTPEmailView)
    public View lytOTPEmailView;
    @BindView(R.id.OTPDialogFragOtpView)
    public OtpView OTPDialogFragOtpView;
    @BindView(R.id.OTPDialogFragOtpViewEmail)
    public OtpView OTPDialogFragOtpViewEmail;
    @BindView(R.id.OTPDialogFragEtMobileRegister)
    public EditText OTPDialogFragEtMobileRegister;
    @BindView(R.id.OTPDialogFragEtEmailRegister)
    public EditText OTPDialogFragEtEmailRegister;
    @BindView(R.id.loginActivityCcp)
    public CountryCodePicker loginActivityCcp;
    @BindView(R.id.loginActivityEtLoginMobileEmail)
    public EditText loginActivityEtLoginMobileEmail;
    @BindView(R.id.loginActivityEtLoginEmail)
    public EditText loginActivityEtLoginEmail;
    @BindView(R.id.registrationActivityBtnGetOtp)
    public Button registrationActivityBtnGetOtp;
    @BindView(R.id.registrationActivityCcp)
    public CountryCodePicker registrationActivityCcp;
    @BindView(R.id.registrationActivityEt_mobile)
    public EditText registrationActivityEt_mobile;
    @BindView(R.id.registrationActivityEt_email)
    public EditText registrationActivityEt_email;
    @BindView(R.id.registrationActivityEt_first_name)
    public EditText registrationActivityEt_first_name;
    @BindView(R.id.registrationActivityEt_last_name)
    public EditText registrationActivityEt_last_name;
    @BindView(R.id.registrationActivityEt_pincode)
    public EditText registrationActivityEt_pincode;
    @BindView(R.id.zipcodeCheckBox)
    public ImageView zipcodeCheckBox;
    @BindView(R.id.iv_pick)
    public ImageView iv_pick;
    @BindView(R.id.registrationActivityIv_profile)
    public ImageView registrationActivityIv_profile;
    @BindView(R.id.registrationActivityTv_block)
    public TextView registrationActivityTv_block;
    @BindView(R.id.registrationActivityTv_floor)
    public TextView registrationActivityTv_floor;
    @BindView(R.id.registrationActivityTv_unit)
    public TextView registrationActivityTv_unit;
    @BindView(R.id.registrationActivityTv_id_proof)
    public TextView registrationActivityTv_id_proof;
    @BindView(R.id.registrationActivityTv_address_proof)
    public TextView registrationActivityTv_address_proof;
    @BindView(R.id.registrationActivityRecy_id_proof)
    public RecyclerView registrationActivityRecy_id_proof;
    @BindView(R.id.registrationActivityRecy_address_proof)
    public RecyclerView registrationActivityRecy_address_proof;
    @BindView(R.id.registrationActivityBtn_submit)
    public Button registrationActivityBtn_submit;

    /**
     * The last successful getBlocks reply, stored by the blocks subscriber; the block list itself
     * goes to the block field's click dispatcher separately.
     */
    public BlockResponse MainblockResponce;
    /**
     * Aliases of launchers 0 and 1, assigned in onViewReady once the list is filled; they are null
     * before that.
     */
    public ActivityResultLauncher<Intent> waitResultForTakePhoto;
    public ActivityResultLauncher<Intent> waitResultForGallery;
    // By id: camera, gallery, file for the photo (0-2), its crop (3), the same three for the id
    // proof (4-6) and the address proof (7-9), the email account (10).
    public final List<ActivityResultLauncher<Intent>> launchers = new ArrayList<>();
    /**
     * Paths of the chosen proof files, in pick order. Each becomes a part id_proof[i] or
     * address_proof[i] in submit, and each adapter is built on its own list and refreshed with it
     * after every add or remove.
     */
    public ArrayList<String> idProofPath = new ArrayList<>();
    public ArrayList<String> addressProofPath = new ArrayList<>();
    public AgreementAdapter idProofAdapter;
    public AgreementAdapter addressProofAdapter;
    /**
     * Floors of the chosen block and units of the chosen floor. Both start empty, so those lists
     * show nothing until a block, then a floor, is picked.
     */
    public List<BlockResponse.Item> floors = new ArrayList<>();
    public List<BlockResponse.Item> units = new ArrayList<>();
    /**
     * The block, floor and unit ids stay empty strings until picked and are sent as they stand.
     * userType "0" means owner and "1" tenant, matching the owner label set at start. Firebase's
     * onCodeSent fills verificationId, and a finished crop fills profilePath.
     */
    public String profilePath, verificationId, blockId = "", floorId = "", unitId = "", userType = "0";
    /**
     * The list dialog last opened by showList, kept so the item click handlers can dismiss it.
     */
    public Dialog listDialog;

    @Override
    public int getContentView() {
        return R.layout.activity_primary_user_registration;
    }

    /**
     * Sets up the screen once the views are bound: labels, launchers, listeners, proof adapters
     * and the pin code watcher. It then asks the server for the society's blocks, so the block
     * field becomes clickable only when they arrive.
     */
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        setLabels(findViewById(android.R.id.content));
        // Registers eleven launchers, ids 0 to 10, each with a dispatcher told its id. This has to
        // happen during setup, because activity result callers must be registered before the
        // activity is started.
        for (int i = 0; i <= 10; i++) {
            launchers.add(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PrimaryUserRegistrationActivityCallbackDispatcher(this, i)));
        }
        waitResultForTakePhoto = launchers.get(0);
        waitResultForGallery = launchers.get(1);
        // Camera permission is requested at start, before any photo is taken.
        Permissions.check(this, Manifest.permission.CAMERA, null, new PrimaryUserRegistrationActivity$1());
        loginActivityEtLoginMobileEmail.setText(intent.getStringExtra("mobile"));
        // The code arrives with its plus sign; for example, "+91" becomes 91 for the picker.
        loginActivityCcp.setCountryForPhoneCode(Integer.parseInt(intent.getStringExtra("country_code").replace("+", "")));
        registrationActivityBtnGetOtp.setOnClickListener(new LoginClickDispatcher(11));
        lyt_choose_type.setText(getLangData("owner"));
        lyt_choose_type.setOnClickListener(v -> showTypeDialog());
        registrationActivityIv_profile.setOnClickListener(new PrimaryUserRegistrationActivity$19(this));
        registrationActivityTv_id_proof.setOnClickListener(v -> showChooser(this, 1, 0));
        registrationActivityTv_address_proof.setOnClickListener(v -> showChooser(this, 2, 1));
        // Offers the device's Google accounts; the chosen account name comes back through launcher
        // 10 into the registration email field.
        iv_pick.setOnClickListener(v -> launchers.get(10).launch(AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null)));
        // The lambdas read floors and units at click time, so they show whatever the last block or
        // floor choice put there.
        registrationActivityTv_floor.setOnClickListener(v -> showList(floors, 1));
        registrationActivityTv_unit.setOnClickListener(v -> showList(units, 2));
        registrationActivityBtn_submit.setOnClickListener(v -> submit());
        // The adapters share the path lists with the remove handlers further down, which change
        // the same lists and then refresh the adapters.
        idProofAdapter = new AgreementAdapter(idProofPath);
        idProofAdapter.setUpInterface(new PrimaryUserRegistrationActivityCallbackDispatcher(this, 13));
        registrationActivityRecy_id_proof.setAdapter(idProofAdapter);
        addressProofAdapter = new AgreementAdapter(addressProofPath);
        addressProofAdapter.setUpInterface(new PrimaryUserRegistrationActivityCallbackDispatcher(this, 14));
        registrationActivityRecy_address_proof.setAdapter(addressProofAdapter);
        registrationActivityEt_pincode.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Any edit hides the tick. A check is sent only when the text is exactly six
                // characters: "40000" sends nothing, and the sixth digit shows the loading and
                // sends one request.
                zipcodeCheckBox.setVisibility(View.GONE);
                if (s.length() == 6) {
                    tools.showLoading();
                    send(call().checkPincode("checkPincode", s.toString()), new PrimaryUserRegistrationActivity$16(PrimaryUserRegistrationActivity.this));
                }
            }
        });
        // Blocks are fetched once per setup, for the society id held in preferences.
        send(call().getBlocks("getBlocks", preferenceManager.getSocietyId()), new PrimaryUserRegistrationActivity$26(this));
    }

    // Back from the OTP step offers to change the number.
    @Override
    public void onBackPressed() {
        // Outside the OTP step, back works as usual. During it, a snackbar asks first, and its yes
        // action returns to the login step.
        if (lin_otp.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
            return;
        }
        Snackbar snackbar = Snackbar.make(lin_otp, getLangData("change_mobile_number"), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getLangData("yes"), new PrimaryUserRegistrationActivityClickDispatcher(0, this, snackbar));
        // A tap on the snackbar body gets its own listener, separate from the yes action.
        snackbar.getView().setOnClickListener(new PrimaryUserRegistrationActivityCloseClickListener(snackbar, 3));
        snackbar.show();
    }

    // Views tagged with a language key show its label (buttons as text, the rest as hint).
    private void setLabels(View view) {
        // Children are labelled first, depth first, and then the group's own tag is checked as
        // well.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) setLabels(((ViewGroup) view).getChildAt(i));
        // Button is tested first because a Button is itself a TextView and would otherwise get a
        // hint. Any other view with a String tag must be a TextView, or the cast fails.
        if (view.getTag() instanceof String && view instanceof Button) {
            ((Button) view).setText(getLangData((String) view.getTag()));
        } else if (view.getTag() instanceof String) {
            ((TextView) view).setHint(getLangData((String) view.getTag()));
        }
    }

    /**
     * Reads a label from the language JSON held by the preference manager.
     */
    public String getLangData(String key) {
        return preferenceManager.getJSONKeyStringObject(key);
    }

    // The common server: a new user has no society server yet.
    public RestCall call() {
        // A new service object is built for each call.
        return RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY, "", "");
    }

    /**
     * The work runs on the io scheduler, and the subscriber is called on a new thread rather than
     * the main one. This is why every subscriber here posts its UI work through runOnUiThread.
     */
    public void send(Observable<String> observable, Subscriber<String> subscriber) {
        observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(subscriber);
    }

    // A call that did not reach the server: back to the login step when it was the OTP request.
    public void callFailed(Throwable e) {
        // onViewClicked shows linSetUp while the OTP request is out, so a failure while it is
        // visible brings the login step back. In every case the loading stops and the error
        // message is toasted.
        runOnUiThread(() -> {
            tools.stopLoading();
            if (linSetUp.getVisibility() == View.VISIBLE) {
                linSetUp.setVisibility(View.GONE);
                lin_login.setVisibility(View.VISIBLE);
            }
            Tools.toast(this, e.getMessage(), VariableBag.ERROR);
        });
    }

    public void setUpFireBaseSMS(boolean isResend) {
        // The number is the picker's code with plus followed by the trimmed mobile, with a
        // 60-second timeout. When a code is sent, its id is kept for verifyOtp; a failure is only
        // toasted.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(loginActivityCcp.getSelectedCountryCodeWithPlus() + loginActivityEtLoginMobileEmail.getText().toString().trim(), 60, TimeUnit.SECONDS, this, new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                verificationId = id;
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Tools.toast(PrimaryUserRegistrationActivity.this, e.getMessage(), VariableBag.ERROR);
            }
        });
    }

    public void startSMSListener() {
        // Starts listening for an incoming SMS; success and failure each have their own listener.
        SmsRetriever.getClient(this).startSmsRetriever()
                .addOnSuccessListener(new LoginSuccessDispatcher(3))
                .addOnFailureListener(new PrimaryUserRegistrationActivityOtpFailureListener(this, 0));
    }

    public void setUpOtpListener() {
        // Both OTP boxes take six digits, and each box has its own completion dispatcher.
        OTPDialogFragOtpView.setItemCount(6);
        OTPDialogFragOtpViewEmail.setItemCount(6);
        OTPDialogFragOtpView.setOtpCompletionListener(new PrimaryUserRegistrationActivityCallbackDispatcher(this, 11));
        OTPDialogFragOtpViewEmail.setOtpCompletionListener(new PrimaryUserRegistrationActivityCallbackDispatcher(this, 12));
    }

    // otpType "0" the mobile's OTP, "2" the email's; a Firebase code is signed in first.
    public void verifyOtp(String otp, String otpType) {
        // Only a mobile OTP with a Firebase verification id goes through Firebase sign-in first,
        // and the server check runs only after that succeeds. An email OTP, or a mobile one when
        // Firebase sent no code, goes straight to the server.
        if (verificationId != null && otpType.equals("0")) {
            FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId, otp))
                    .addOnSuccessListener(result -> callVerify(otp, otpType))
                    .addOnFailureListener(new PrimaryUserRegistrationActivityOtpFailureListener(this, 1));
            return;
        }
        callVerify(otp, otpType);
    }

    public void callVerify(String otp, String otpType) {
        // Sends the login step's trimmed mobile and email, the code and its type; the reply is
        // handled by the subscriber class $17.
        tools.showLoading();
        send(call().verifyRegistrationOtp("verifyRegistrationOtp", loginActivityEtLoginMobileEmail.getText().toString().trim(),
                loginActivityEtLoginEmail.getText().toString().trim(), otp, otpType), new PrimaryUserRegistrationActivity$17(this));
    }

    // The member type: owner, tenant or cancel.
    public void showTypeDialog() {
        Dialog dialog = new Dialog(this);
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        // The button index is passed to the click listener: 0 for owner, 1 for tenant, 2 for
        // cancel.
        for (int i = 0; i < 3; i++) {
            Button button = new Button(this);
            button.setText(getLangData(new String[]{"owner", "tenant", "cancel"}[i]));
            button.setOnClickListener(new PrimaryUserRegistrationActivityTypeClickListener(this, dialog, i));
            buttons.addView(button);
        }
        dialog.setContentView(buttons);
        dialog.show();
    }

    // The take photo / gallery / file choice for target 0 (photo), 1 (id proof) or 2 (address proof).
    public void showChooser(Object owner, int target, int id) {
        // Cancel is the fourth item, and pickDocument's three labels do not include it.
        CharSequence[] items = {getLangData("take_photo"), getLangData("choose_from_gallery"), getLangData("choose_from_file"), getLangData("cancel")};
        new AlertDialog.Builder(this).setTitle(getLangData("select_option"))
                .setItems(items, new PrimaryUserRegistrationActivityChooserListener(owner, items, target, id)).show();
    }

    public void pickDocument(CharSequence item, int target, DialogInterface dialog) {
        // The kind is the clicked label's position among the three options: 0 camera, 1 gallery, 2
        // file, and -1 for cancel. Matching is by text, so the three labels must differ; if two
        // were equal, the first would win.
        int kind = Arrays.asList(getLangData("take_photo"), getLangData("choose_from_gallery"), getLangData("choose_from_file")).indexOf(item.toString());
        if (kind < 0) {
            dialog.dismiss();
            return;
        }
        // Storage permission is checked on each pick; the dialog closes and the picker starts only
        // once access is granted.
        Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                dialog.dismiss();
                launchPick(target, kind);
            }
        });
    }

    public void launchPick(int target, int kind) {
        // Kind 2 opens the file picker. Kinds 0 and 1 open the image screen for one picture, taken
        // from the gallery when the kind is 1.
        Intent intent = kind == 2 ? new Intent(this, PickFileActivity.class).putExtra("partValue", "user_docs")
                : new Intent(this, ClickImageActivity.class).putExtra("picCount", 1).putExtra("isGallery", kind == 1);
        // The launcher index is 3 × target + kind, plus one when target > 0 to skip the crop
        // launcher at 3. Target 0 with kind 1 gives 1, target 1 with kind 0 gives 4, and target 2
        // with kind 2 gives 9.
        launchers.get(3 * target + kind + (target > 0 ? 1 : 0)).launch(intent);
    }

    /**
     * A picked profile image goes on to the crop screen through launcher 3; a cancelled or empty
     * result does nothing.
     */
    public void crop(ActivityResult result, String key) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            launchers.get(3).launch(new Intent(this, CropResultActivity.class).putExtra("urlPic", result.getData().getStringExtra(key)));
        }
    }

    /**
     * Appends the returned path to the chosen proof list and refreshes that list's adapter; a
     * cancelled or empty result changes nothing.
     */
    public void addDocument(ActivityResult result, String key, boolean idProof) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            (idProof ? idProofPath : addressProofPath).add(result.getData().getStringExtra(key));
            (idProof ? idProofAdapter : addressProofAdapter).upDateData(idProof ? idProofPath : addressProofPath);
        }
    }

    /**
     * Same as showList with which set to 0, the block list.
     */
    public void showDialogBlock(List list) {
        showList(list, 0);
    }

    // The block (0), floor (1) or unit (2) list.
    public void showList(List<BlockResponse.Item> list, int which) {
        // Each call builds a new dialog and replaces listDialog, so the item handlers dismiss the
        // latest one.
        listDialog = new Dialog(this);
        listDialog.setContentView(R.layout.dialog_spin_list);
        RecyclerView recyclerView = listDialog.findViewById(R.id.spinList);
        SpinAdapter adapter = new SpinAdapter(list);
        // The value of which tells the item and close listeners whether this is the block, floor
        // or unit list.
        adapter.setUpInterface(new PrimaryUserRegistrationActivityAreaClickListener(this, adapter, which));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        Button close = listDialog.findViewById(R.id.spinClose);
        close.setText(getLangData("close"));
        close.setOnClickListener(new PrimaryUserRegistrationActivityCloseClickListener(listDialog, which));
        listDialog.show();
    }

    private static RequestBody text(String value) {
        return Tools.getRequestBodyTextPain(value);
    }

    private static MultipartBody.Part file(String name, String path) {
        File file = new File(path);
        // Each file is sent under the given form name, carrying its own file name.
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")));
    }

    public void submit() {
        // The parts are the profile photo if one was cropped, then the id proofs and the address
        // proofs in pick order. For example, two id proofs and one address proof give id_proof[0],
        // id_proof[1], address_proof[0].
        List<MultipartBody.Part> docs = new ArrayList<>();
        if (profilePath != null) docs.add(file("user_profile_pic", profilePath));
        for (int i = 0; i < idProofPath.size(); i++) docs.add(file("id_proof[" + i + "]", idProofPath.get(i)));
        for (int i = 0; i < addressProofPath.size(); i++) docs.add(file("address_proof[" + i + "]", addressProofPath.get(i)));
        tools.showLoading();
        // The member's mobile, country code and email come from the form fields, not from the
        // login step's fields.
        send(call().addPrimaryUser(text("addPrimaryUser"), text(registrationActivityEt_first_name.getText().toString().trim()),
                text(registrationActivityEt_last_name.getText().toString().trim()), text(registrationActivityEt_mobile.getText().toString().trim()),
                text(registrationActivityCcp.getSelectedCountryCodeWithPlus()), text(registrationActivityEt_email.getText().toString().trim()),
                text(registrationActivityEt_pincode.getText().toString()), text(blockId), text(floorId), text(unitId), text(userType), docs), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                callFailed(e);
            }

            @Override
            public void onNext(String s) {
                runOnUiThread(() -> {
                    try {
                        // The loading stops before parsing; a reply that cannot be decrypted or
                        // parsed is rethrown unchecked.
                        tools.stopLoading();
                        CommonResponse response = new Gson().fromJson(GzipUtils.decrypt(s), CommonResponse.class);
                        // The status is compared ignoring case. The message is toasted either way,
                        // and the screen finishes only on success.
                        boolean done = response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE);
                        Tools.toast(PrimaryUserRegistrationActivity.this, response.getMessage(), done ? VariableBag.SUCCESS : VariableBag.ERROR);
                        if (done) {
                            finish();
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                });
            }
        });
    }

    /**
     * Camera and gallery results carry the path in onPhotoTaken and the file picker in filePath;
     * each path goes on to cropping.
     */
    static void onProfileCameraResult(PrimaryUserRegistrationActivity a, ActivityResult r) {
        a.crop(r, "onPhotoTaken");
    }

    static void onProfileGalleryResult(PrimaryUserRegistrationActivity a, ActivityResult r) {
        a.crop(r, "onPhotoTaken");
    }

    static void onProfileFileResult(PrimaryUserRegistrationActivity a, ActivityResult r) {
        a.crop(r, "filePath");
    }

    /**
     * The cropped file's path comes back as img and becomes the photo that submit uploads.
     */
    static void onProfileCropResult(PrimaryUserRegistrationActivity a, ActivityResult r) {
        if (r.getResultCode() == Activity.RESULT_OK && r.getData() != null) {
            a.profilePath = r.getData().getStringExtra("img");
            Tools.displayImageBanner(a, a.registrationActivityIv_profile, a.profilePath);
        }
    }

    /**
     * Proof results use the same extra names as the photo results but are added to their list
     * directly, without cropping.
     */
    static void onIdProofCameraResult(PrimaryUserRegistrationActivity a, ActivityResult r) {
        a.addDocument(r, "onPhotoTaken", true);
    }

    static void onIdProofGalleryResult(PrimaryUserRegistrationActivity a, ActivityResult r) {
        a.addDocument(r, "onPhotoTaken", true);
    }

    static void onIdProofFileResult(PrimaryUserRegistrationActivity a, ActivityResult r) {
        a.addDocument(r, "filePath", true);
    }

    static void onAddressProofCameraResult(PrimaryUserRegistrationActivity a, ActivityResult r) {
        a.addDocument(r, "onPhotoTaken", false);
    }

    static void onAddressProofGalleryResult(PrimaryUserRegistrationActivity a, ActivityResult r) {
        a.addDocument(r, "onPhotoTaken", false);
    }

    static void onAddressProofFileResult(PrimaryUserRegistrationActivity a, ActivityResult r) {
        a.addDocument(r, "filePath", false);
    }

    /**
     * The chosen account's name fills the registration email field.
     */
    static void onEmailAccountResult(PrimaryUserRegistrationActivity a, ActivityResult r) {
        if (r.getResultCode() == Activity.RESULT_OK && r.getData() != null) {
            a.registrationActivityEt_email.setText(r.getData().getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
        }
    }

    /**
     * A mobile OTP is type "0" and goes through the Firebase check in verifyOtp; an email OTP is
     * type "2".
     */
    static void onMobileOtpCompleted(PrimaryUserRegistrationActivity a, String otp) {
        a.verifyOtp(otp, "0");
    }

    static void onEmailOtpCompleted(PrimaryUserRegistrationActivity a, String otp) {
        a.verifyOtp(otp, "2");
    }

    /**
     * List.remove(Object) drops only the first equal path, so if a path was added twice, one copy
     * stays.
     */
    static void onIdProofRemoveClick(PrimaryUserRegistrationActivity a, String path) {
        a.idProofPath.remove(path);
        a.idProofAdapter.upDateData(a.idProofPath);
    }

    static void onAddressProofRemoveClick(PrimaryUserRegistrationActivity a, String path) {
        a.addressProofPath.remove(path);
        a.addressProofAdapter.upDateData(a.addressProofPath);
    }

    static void onSmsRetrieverFailure(PrimaryUserRegistrationActivity a, Exception e) {
        Tools.log("PrimaryUserRegistration", "SMS retriever failed: " + e.getMessage());
    }

    /**
     * A failed Firebase sign-in toasts its message and stops there, so no server check is made.
     */
    static void onPhoneSignInFailure(PrimaryUserRegistrationActivity a, Exception e) {
        Tools.toast(a, e.getMessage(), VariableBag.ERROR);
    }

    /**
     * Both option handlers pass on the clicked item's text; which indexes the chooser's four
     * items.
     */
    static void onIdProofOptionClick(PrimaryUserRegistrationActivity a, CharSequence[] items, int target, DialogInterface dialog, int which) {
        a.pickDocument(items[which], target, dialog);
    }

    static void onAddressProofOptionClick(PrimaryUserRegistrationActivity a, CharSequence[] items, int target, DialogInterface dialog, int which) {
        a.pickDocument(items[which], target, dialog);
    }

    /**
     * Returns from the OTP step to the login step.
     */
    static void onChangeMobileYesClick(PrimaryUserRegistrationActivity a, Snackbar snackbar, View v) {
        a.lin_otp.setVisibility(View.GONE);
        a.lin_login.setVisibility(View.VISIBLE);
        snackbar.dismiss();
    }

    /**
     * userType is sent with submit, "0" for owner and "1" for tenant, and the field shows the
     * matching label.
     */
    static void onOwnerTypeClick(PrimaryUserRegistrationActivity a, Dialog dialog, View v) {
        a.userType = "0";
        a.lyt_choose_type.setText(a.getLangData("owner"));
        dialog.dismiss();
    }

    static void onTenantTypeClick(PrimaryUserRegistrationActivity a, Dialog dialog, View v) {
        a.userType = "1";
        a.lyt_choose_type.setText(a.getLangData("tenant"));
        dialog.dismiss();
    }

    static void onTypeCancelClick(PrimaryUserRegistrationActivity a, Dialog dialog, View v) {
        dialog.dismiss();
    }

    static void onBlockListCloseClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    static void onFloorListCloseClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    static void onUnitListCloseClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    static void onChangeMobileSnackbarClick(Snackbar snackbar, View v) {
        snackbar.dismiss();
    }

    /**
     * A new block replaces the floors with its own and clears the floor and unit choices, since
     * those belonged to the old block. The position indexes the adapter's list, which is the list
     * showList was given.
     */
    static void onBlockItemClick(PrimaryUserRegistrationActivity a, SpinAdapter adapter, String id, String name, int position) {
        a.blockId = id;
        a.registrationActivityTv_block.setText(name);
        a.floors = adapter.list.get(position).items;
        a.floorId = "";
        a.registrationActivityTv_floor.setText("");
        a.units = new ArrayList<>();
        a.unitId = "";
        a.registrationActivityTv_unit.setText("");
        a.listDialog.dismiss();
    }

    /**
     * A new floor supplies its units and clears the unit choice; the chosen block stays.
     */
    static void onFloorItemClick(PrimaryUserRegistrationActivity a, SpinAdapter adapter, String id, String name, int position) {
        a.floorId = id;
        a.registrationActivityTv_floor.setText(name);
        a.units = adapter.list.get(position).items;
        a.unitId = "";
        a.registrationActivityTv_unit.setText("");
        a.listDialog.dismiss();
    }

    static void onUnitItemClick(PrimaryUserRegistrationActivity a, SpinAdapter adapter, String id, String name, int position) {
        a.unitId = id;
        a.registrationActivityTv_unit.setText(name);
        a.listDialog.dismiss();
    }

    // The "get OTP" button: the OTP goes to the number (and email) given.
    public static void onViewClicked(View view) {
        // The view's context is cast to this activity, so the view must belong to it.
        PrimaryUserRegistrationActivity a = (PrimaryUserRegistrationActivity) view.getContext();
        // Shows linSetUp while the OTP request is out; callFailed switches back to the login step
        // if the request fails.
        a.lin_login.setVisibility(View.GONE);
        a.linSetUp.setVisibility(View.VISIBLE);
        a.send(a.call().sendRegistrationOtp("sendRegistrationOtp", a.loginActivityEtLoginMobileEmail.getText().toString().trim(),
                a.loginActivityCcp.getSelectedCountryCodeWithPlus(), a.loginActivityEtLoginEmail.getText().toString().trim()), new PrimaryUserRegistrationActivity$13(a));
    }

    /**
     * Logs that the SMS retriever started.
     */
    public static void onTaskSuccess(Void unused) {
        Tools.log("PrimaryUserRegistration", "SMS retriever started");
    }
}
