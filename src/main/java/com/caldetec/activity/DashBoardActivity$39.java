/*
 * Receives the home-vendors reply as an Rx subscriber: onNext and onError each post an
 * AddTenantActivityVendorsResultRunnable to the activity's UI thread, carrying either the reply
 * text with true or the error message with false. onHomeVendorsResult takes such a pair, parses a
 * reply into a ServiceProviderDetailsResponse and fills recyclerVendor.
 */
package com.caldetec.activity;

import com.caldetec.adapter.VendorHomeAdapter;
import com.caldetec.networkResponce.ServiceProviderDetailsResponse;
import com.caldetec.utils.GzipUtils;

import com.google.gson.Gson;

import java.io.IOException;

import rx.Subscriber;

/**
 * Subscriber of the vendor call: hands the reply (or the error) to the UI thread, which lists the
 * vendors and shows their section only when there are some.
 */
final class DashBoardActivity$39 extends Subscriber<String> {
    final DashBoardActivity this$0;

    DashBoardActivity$39(DashBoardActivity dashBoardActivity) {
        this.this$0 = dashBoardActivity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new AddTenantActivityVendorsResultRunnable(this, e.getMessage(), false));
    }

    @Override
    public void onNext(String s) {
        this$0.runOnUiThread(new AddTenantActivityVendorsResultRunnable(this, s, true));
    }

    /**
     * The flag alone picks the branch: with false the passed text is ignored and the localized
     * no_internet_connection label is shown.
     */
    static void onHomeVendorsResult(DashBoardActivity$39 subscriber, String text, boolean isReply) {
        DashBoardActivity activity = subscriber.this$0;
        activity.runOnUiThread(new DashBoardActivityVisibilityRunnable(activity, false, 0));
        if (!isReply) {
            activity.showSnackbar(activity.label("no_internet_connection"));
            return;
        }
        try {
            ServiceProviderDetailsResponse response = new Gson().fromJson(GzipUtils.decrypt(text), ServiceProviderDetailsResponse.class);
            // Needs status "200" plus a non-null, non-empty list; a "200" reply with an empty list
            // gives false, so any adapter set by an earlier load stays on recyclerVendor.
            boolean hasVendors = response.getStatus().equals("200") && response.getLocalServiceProvider() != null && !response.getLocalServiceProvider().isEmpty();
            if (hasVendors) {
                VendorHomeAdapter vendorHomeAdapter = new VendorHomeAdapter(response.getLocalServiceProvider());
                vendorHomeAdapter.setUpInterface(new DashBoardActivityCallbackDispatcher(activity, 8));
                activity.recyclerVendor.setAdapter(vendorHomeAdapter);
            }
            activity.runOnUiThread(new DashBoardActivityVisibilityRunnable(activity, hasVendors, 1));
        } catch (IOException e) {
            activity.showSnackbar(e.getMessage());
        }
    }
}
