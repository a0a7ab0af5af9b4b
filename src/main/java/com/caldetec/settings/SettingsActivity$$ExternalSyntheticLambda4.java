package com.caldetec.settings;

import android.widget.CompoundButton;

/**
 * Sends a check change to one of seven SettingsActivity handlers by classId, passing the button
 * and its new state z.
 */
public final /* synthetic */ class SettingsActivity$$ExternalSyntheticLambda4 implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ int classId;
    public final /* synthetic */ SettingsActivity activity;

    public SettingsActivity$$ExternalSyntheticLambda4(SettingsActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Ids 0 to 5 each have their own case; every other id, 6 included, goes to the default. A
        // setChecked call that changes the state also reaches this listener.
        switch (classId) {
            case 0:
                SettingsActivity.$r8$lambda$RgDDiXfMm_u7uiV_QXqAMSb9HDw(activity, compoundButton, z);
                break;
            case 1:
                SettingsActivity.$r8$lambda$V_gG_aQBU_mQkd1hC9wnPqTv6uU(activity, compoundButton, z);
                break;
            case 2:
                SettingsActivity.$r8$lambda$DhytRgIQXpWXgB1_qTpgQq30J7I(activity, compoundButton, z);
                break;
            case 3:
                SettingsActivity.$r8$lambda$36_ec1aT3bSonyBsnJKlqPGIhVc(activity, compoundButton, z);
                break;
            case 4:
                SettingsActivity.$r8$lambda$LCUzPl5rR22Iy3_Z_g3UxQ2_QeU(activity, compoundButton, z);
                break;
            case 5:
                SettingsActivity.$r8$lambda$Wm3xitDZ_S15ADvHU_rQdLSML2k(activity, compoundButton, z);
                break;
            default:
                SettingsActivity.$r8$lambda$aWtMyAlH_M5bNzxR4m_tRri73iQ(activity, compoundButton, z);
                break;
        }
    }
}
