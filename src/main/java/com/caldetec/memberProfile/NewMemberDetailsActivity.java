package com.caldetec.memberProfile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.caldetec.R;
import com.caldetec.baseclass.BaseActivityClass;

/**
 * A member's profile: the name (or, without one, the id) and the mobile it is opened with.
 */
public class NewMemberDetailsActivity extends BaseActivityClass {

    @BindView(R.id.tv_member_name)
    public TextView tvMemberName;
    @BindView(R.id.tv_member_mobile)
    public TextView tvMemberMobile;

    @Override
    public int getContentView() {
        return R.layout.activity_new_member_details;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        String name = intent.getStringExtra("recidentName");
        tvMemberName.setText(name != null ? name : intent.getStringExtra("recidentId"));
        tvMemberMobile.setText(intent.getStringExtra("recidentMobile"));
    }
}
