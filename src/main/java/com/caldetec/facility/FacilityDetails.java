package com.caldetec.facility;

import android.view.View;

import com.caldetec.utils.Tools;

public class FacilityDetails {

    public static void $r8$lambda$jGR88rfyg3joKSHMM95g8o5ofLg(FacilityDetails facilityDetails, View view) {
        Tools.log("FacilityDetails", "clicked view " + view.getId());
    }
}
