package com.caldetec.payment;

import android.app.Dialog;
import android.widget.EditText;

import com.caldetec.networkResponce.CommonResponse;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.gson.Gson;

/**
 * Shows the reply to the saved name, company and GST number on the main thread. On success the
 * dialog closes and the details are read again; a refusal is shown on the name field, and a reply
 * that can't be read as a toast.
 */
class PaymentFetchDataActivityDetailsResultRunnable implements Runnable {

    public final PaymentFetchDataActivityCompanySubscriber owner;
    public final String body;
    public final Dialog dialog2;
    public final EditText etGName;
    public final EditText propertyCompany;
    public final EditText propertyGstNo;

    PaymentFetchDataActivityDetailsResultRunnable(PaymentFetchDataActivityCompanySubscriber owner, String body, Dialog dialog2, EditText etGName, EditText propertyCompany, EditText propertyGstNo) {
        this.owner = owner;
        this.body = body;
        this.dialog2 = dialog2;
        this.etGName = etGName;
        this.propertyCompany = propertyCompany;
        this.propertyGstNo = propertyGstNo;
    }

    @Override
    public void run() {
        PaymentFetchDataActivity activity = owner.activity;
        try {
            CommonResponse commonResponse = new Gson().fromJson(GzipUtils.decrypt(body), CommonResponse.class);
            if (commonResponse.getStatus().equals("200")) {
                Tools.toast(activity, commonResponse.getMessage(), VariableBag.SUCCESS);
                dialog2.dismiss();
                activity.fetch("getCompanyDetails", new PaymentFetchDataActivityAlertSubscriber7(activity));
            } else {
                etGName.setError(commonResponse.getMessage());
            }
        } catch (Exception e) {
            Tools.toast(activity, activity.label("something_went_wrong"), VariableBag.ERROR);
        }
    }
}
