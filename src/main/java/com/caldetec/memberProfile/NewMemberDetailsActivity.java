/*
 * Shows a member's name, mobile number and round profile picture, read from the launching Intent
 * once the base class calls onViewReady; getContentView tells the base class which layout to use.
 */
package com.caldetec.memberProfile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.caldetec.R;
import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.utils.Tools;
import com.mikhaellopez.circularimageview.CircularImageView;

import butterknife.BindView;

/**
 * A member's details as the opening screen hands them over: extras recidentId, recidentName,
 * recidentProfile (picture URL) and recidentMobile.
 */
public class NewMemberDetailsActivity extends BaseActivityClass {

    @BindView(R.id.memberDetailsCir_profile)
    public CircularImageView memberDetailsCir_profile;
    @BindView(R.id.memberDetailsTv_name)
    public TextView memberDetailsTv_name;
    @BindView(R.id.memberDetailsTv_mobile)
    public TextView memberDetailsTv_mobile;

    @Override
    public int getContentView() {
        return R.layout.activity_new_member_details;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // The base hook runs before any bound view is filled in.
        super.onViewReady(savedInstanceState, intent);
        // getStringExtra gives null when an extra is absent, and TextView shows null as empty
        // text.
        memberDetailsTv_name.setText(intent.getStringExtra("recidentName"));
        memberDetailsTv_mobile.setText(intent.getStringExtra("recidentMobile"));
        Tools.displayImageProfile(this, memberDetailsCir_profile, intent.getStringExtra("recidentProfile"));
    }
}
