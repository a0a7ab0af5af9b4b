/*
 * Receives the encrypted getBlocks reply off the main thread and handles it on the UI thread. It
 * decrypts and parses the reply; on success it keeps the whole reply on the activity and makes the
 * block field open the block list.
 */
package com.caldetec.registration;

import com.caldetec.networkResponce.BlockResponse;
import com.caldetec.utils.GzipUtils;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.gson.Gson;

import rx.Subscriber;

/**
 * The society's blocks, offered on the block field's click.
 */
class PrimaryUserRegistrationActivity$26 extends Subscriber<String> {
    public final PrimaryUserRegistrationActivity this$0;

    public PrimaryUserRegistrationActivity$26(PrimaryUserRegistrationActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A failed call shares the activity's failure path: the loading stops and the error is
        // toasted.
        this.this$0.callFailed(e);
    }

    @Override
    public void onNext(String encData) {
        this.this$0.runOnUiThread(() -> {
            try {
                BlockResponse response = new Gson().fromJson(GzipUtils.decrypt(encData), BlockResponse.class);
                // A non-success status toasts the server's message and leaves the block field
                // without this listener.
                if (!response.status.equals(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(this.this$0, response.message, VariableBag.ERROR);
                    return;
                }
                this.this$0.MainblockResponce = response;
                this.this$0.registrationActivityTv_block.setOnClickListener(new PrimaryUserRegistrationActivityClickDispatcher(1, this, response.blocks));
            } catch (Exception e) {
                // A reply that cannot be decrypted or parsed is rethrown unchecked on the UI
                // thread.
                throw new RuntimeException(e);
            }
        });
    }
}
