/*
 * A spinner of five fixed dialling codes; it returns the chosen code with its plus sign and can
 * select a code by number.
 */
package com.caldetec.contryCodePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Picks the dialling code of the mobile number; the first entry is the default.
 */
public class CountryCodePicker extends AppCompatSpinner {

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The order sets the default: the first entry, "+91", stays selected until changed.
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, new String[]{"+91", "+1", "+44", "+61", "+971"}));
    }

    public String getSelectedCountryCodeWithPlus() {
        return (String) getSelectedItem();
    }

    public void setCountryForPhoneCode(int code) {
        for (int i = 0; i < getCount(); i++) {
            // Matches "+" plus the number, so 44 selects index 2; an unknown code leaves the
            // selection as it was.
            if (getItemAtPosition(i).equals("+" + code)) setSelection(i);
        }
    }
}
