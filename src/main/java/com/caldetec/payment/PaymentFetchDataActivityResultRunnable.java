package com.caldetec.payment;

import android.app.Dialog;
import android.widget.EditText;

import com.caldetec.networkResponce.CommonResponse;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.gson.Gson;

/**
 * Shows the reply to the saved name on the main thread. On success the dialog closes and the name
 * is read again; a refusal is shown on the field, and a reply that can't be read as a toast.
 */
class PaymentFetchDataActivityResultRunnable implements Runnable {

    public final PaymentFetchDataActivityNameSubscriber owner;
    public final String body;
    public final Dialog dialog2;
    public final EditText etGName;
    public final int classId;

    PaymentFetchDataActivityResultRunnable(PaymentFetchDataActivityNameSubscriber owner, String body, Dialog dialog2, EditText etGName, int classId) {
        this.owner = owner;
        this.body = body;
        this.dialog2 = dialog2;
        this.etGName = etGName;
        this.classId = classId;
    }

    @Override
    public void run() {
        PaymentFetchDataActivity activity = owner.activity;
        try {
            CommonResponse commonResponse = new Gson().fromJson(GzipUtils.decrypt(body), CommonResponse.class);
            if (commonResponse.getStatus().equals("200")) {
                Tools.toast(activity, commonResponse.getMessage(), VariableBag.SUCCESS);
                dialog2.dismiss();
                activity.fetch("getBillingName", new PaymentFetchDataActivityAlertSubscriber6(activity));
            } else {
                etGName.setError(commonResponse.getMessage());
            }
        } catch (Exception e) {
            Tools.toast(activity, activity.label("something_went_wrong"), VariableBag.ERROR);
        }
    }
}
