package com.caldetec.registration;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.utils.Tools;

/**
 * A new user's registration, opened by the login with the verified mobile number and its country
 * code.
 */
public class PrimaryUserRegistrationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(getIntent().getStringExtra("country_code") + " " + getIntent().getStringExtra("mobile"));
        setContentView(textView);
    }

    public static void onViewClicked(View view) {
        Tools.log("PrimaryUserRegistration", "clicked view " + view.getId());
    }

    public static void onTaskSuccess(Void unused) {
        Tools.log("PrimaryUserRegistration", "task succeeded");
    }
}
