/*
 * An activity where the user types an address, latitude and longitude by hand. Its button parses
 * both coordinates; if both are numbers, it returns them with the trimmed address as an OK result
 * and finishes. Field hints and the button text come from the stored language data.
 */
package com.caldetec.placePicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldetec.R;
import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;
import com.google.android.gms.tasks.Task;

/**
 * Picks a place by its address and coordinates and returns them as "addressStr", "latitude" and
 * "longitude".
 */
public class SelectPlaceActivity extends BaseActivityClass {

    @BindView(R.id.et_place_address)
    public EditText etAddress;
    @BindView(R.id.et_place_latitude)
    public EditText etLatitude;
    @BindView(R.id.et_place_longitude)
    public EditText etLongitude;
    @BindView(R.id.btn_select_place)
    public Button btnSelect;

    @Override
    public int getContentView() {
        return R.layout.activity_select_place;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        etAddress.setHint(preferenceManager.getJSONKeyStringObject("address"));
        etLatitude.setHint(preferenceManager.getJSONKeyStringObject("latitude"));
        etLongitude.setHint(preferenceManager.getJSONKeyStringObject("longitude"));
        btnSelect.setText(preferenceManager.getJSONKeyStringObject("share_location"));
    }

    @OnClick(R.id.btn_select_place)
    public void selectPlace() {
        try {
            // Both coordinates are trimmed and parsed before any result is set, so " 23.02 " gives
            // 23.02. An empty or non-numeric field throws here, so only the toast is shown and the
            // screen stays open. The address may be empty, and no range is checked, so 123.4 is
            // taken as a latitude.
            double latitude = Double.parseDouble(etLatitude.getText().toString().trim());
            double longitude = Double.parseDouble(etLongitude.getText().toString().trim());
            setResult(Activity.RESULT_OK, new Intent().putExtra("latitude", latitude).putExtra("longitude", longitude)
                    .putExtra("addressStr", etAddress.getText().toString().trim()));
            finish();
        } catch (NumberFormatException e) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_enter_valid_location"), VariableBag.ERROR);
        }
    }

    /**
     * Only logs whether the given task succeeded.
     */
    public static void onPlaceTaskComplete(SelectPlaceActivity activity, Task task) {
        Tools.log("SelectPlaceActivity", "place task complete, successful: " + task.isSuccessful());
    }
}
