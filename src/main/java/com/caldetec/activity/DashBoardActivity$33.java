/*
 * Handles the reply to the dashboard's slider request. On a reply or an error it first posts
 * DashBoardActivityVisibilityRunnable with false. On the UI thread it then unpacks the gzip reply
 * and parses it with Gson. For status "200" it stores the reply on the activity, builds the slider
 * and posts two follow-up tasks to the activity's handler, one carrying the user's name, unit and
 * photo. Any other status, or a failed unpack, shows a snackbar instead.
 */
package com.caldetec.activity;

import com.caldetec.networkResponce.SliderResponse;
import com.caldetec.utils.GzipUtils;

import com.google.gson.Gson;

import java.io.IOException;

import rx.Subscriber;

/**
 * Subscriber of the slider call: shows the banners and members, caches the reply and shows the
 * user's name, unit and photo.
 */
final class DashBoardActivity$33 extends Subscriber<String> {
    final DashBoardActivity this$0;

    DashBoardActivity$33(DashBoardActivity dashBoardActivity) {
        this.this$0 = dashBoardActivity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The success path posts the same visibility runnable first, so it runs whatever the
        // outcome.
        this$0.runOnUiThread(new DashBoardActivityVisibilityRunnable(this$0, false, 0));
        this$0.runOnUiThread(() -> this$0.showSnackbar(this$0.label("no_internet_connection")));
    }

    @Override
    public void onNext(String s) {
        this$0.runOnUiThread(new DashBoardActivityVisibilityRunnable(this$0, false, 0));
        this$0.runOnUiThread(() -> {
            try {
                SliderResponse sliderResponse = new Gson().fromJson(GzipUtils.decrypt(s), SliderResponse.class);
                // Only the exact string "200" counts as success, and any other status leaves the
                // activity's earlier sliderResponse in place.
                if (!sliderResponse.getStatus().equals("200")) {
                    this$0.showSnackbar(sliderResponse.getMessage());
                    return;
                }
                this$0.sliderResponse = sliderResponse;
                this$0.setSlider(sliderResponse, new DashBoardActivitySliderPageListener(this, 1));
                // Handler posts run in order after this block returns, so the task dispatcher with
                // 0 runs before the profile update.
                this$0.handler.post(new DashBoardActivityTaskDispatcher(this$0, 0));
                this$0.handler.post(new DashBoardActivityProfileUpdateDispatcher(this$0, sliderResponse.getUserFullName(), sliderResponse.getUnitName(), sliderResponse.getUserProfilePic(), 0));
            } catch (IOException e) {
                this$0.showSnackbar(e.getMessage());
            }
        });
    }
}
