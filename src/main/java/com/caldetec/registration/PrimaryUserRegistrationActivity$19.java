package com.caldetec.registration;

import android.view.View;

/**
 * The profile photo's click: offers the camera, the gallery or a file.
 */
class PrimaryUserRegistrationActivity$19 implements View.OnClickListener {
    public final PrimaryUserRegistrationActivity this$0;

    public PrimaryUserRegistrationActivity$19(PrimaryUserRegistrationActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View view) {
        this.this$0.showChooser(this, 0, 2);
    }
}
