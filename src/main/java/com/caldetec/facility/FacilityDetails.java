/*
 * Holds one static click handler that only logs the clicked view's id.
 */
package com.caldetec.facility;

import android.view.View;

import com.caldetec.utils.Tools;

public class FacilityDetails {

    public static void onViewClick(FacilityDetails facilityDetails, View view) {
        Tools.log("FacilityDetails", "clicked view " + view.getId());
    }
}
