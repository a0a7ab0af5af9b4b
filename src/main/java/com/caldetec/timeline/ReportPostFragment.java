/*
 * Shows a dialog with one text box and, on confirm, sends the report through RestCall.addReport,
 * then toasts the server's message. Every label comes from PreferenceManager's language JSON. The
 * request's base URL, key, user and password come from the same stored settings. The reply is
 * Base64 gzip text that GzipUtils decodes before Gson reads it into a CommonResponse.
 */
package com.caldetec.timeline;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.caldetec.network.RestCall;
import com.caldetec.network.RestClient;
import com.caldetec.networkResponce.CommonResponse;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.PreferenceManager;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reports a post or a user (the report type, "3" for a user) with the reason typed.
 */
public class ReportPostFragment extends DialogFragment {

    /**
     * The id of the reported item and the report type; both are passed to addReport unchanged.
     */
    private final String reportForId;
    private final String reportType;

    public ReportPostFragment(String reportForId, String reportType) {
        this.reportForId = reportForId;
        this.reportType = reportType;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = requireActivity();
        PreferenceManager preferenceManager = new PreferenceManager(activity);
        EditText etReason = new EditText(activity);
        // Each label lookup falls back to its key, so a missing "report_reason" label shows that
        // key as the hint.
        etReason.setHint(preferenceManager.getJSONKeyStringObject("report_reason"));
        return new AlertDialog.Builder(activity)
                .setTitle(preferenceManager.getJSONKeyStringObject("report_user"))
                .setView(etReason)
                .setNegativeButton(preferenceManager.getJSONKeyStringObject("cancel"), null)
                .setPositiveButton(preferenceManager.getJSONKeyStringObject("report"), (dialog, which) -> {
                    // The service is built again on each press, so it uses the settings stored at
                    // that moment. The password is the SHA-256 hex from Tools.getCurrentPassword.
                    RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                            preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                                    preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
                    // The reason is trimmed, and an empty reason is still sent. The call runs on
                    // the IO scheduler and its callbacks on the main thread, which the toasts
                    // need.
                    call.addReport("addReport", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), reportForId, reportType,
                                    etReason.getText().toString().trim())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A network failure shows the exception message as a long
                                    // error toast.
                                    Tools.toast(activity, e.getMessage(), VariableBag.ERROR);
                                }

                                @Override
                                public void onNext(String response) {
                                    try {
                                        CommonResponse commonResponse = new Gson().fromJson(GzipUtils.decrypt(response), CommonResponse.class);
                                        // Only an exact match with SUCCESS_CODE gives a short
                                        // success toast; any other status shows the message as an
                                        // error. A null status or an undecodable reply throws into
                                        // the catch below.
                                        Tools.toast(activity, commonResponse.getMessage(),
                                                commonResponse.getStatus().equals(VariableBag.SUCCESS_CODE) ? VariableBag.SUCCESS : VariableBag.ERROR);
                                    } catch (Exception e) {
                                        Tools.toast(activity, e.getMessage(), VariableBag.ERROR);
                                    }
                                }
                            });
                })
                .create();
    }
}
