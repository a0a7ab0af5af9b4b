/*
 * Hosts a ServiceProviderFragment that fills the activity's content area.
 */
package com.caldetec.serviceProviderOld;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds the service provider directory the dashboard opens.
 */
public class ServiceProviderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there is saved state, the fragment manager restores the earlier fragment, so adding
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ServiceProviderFragment()).commit();
        }
    }
}
