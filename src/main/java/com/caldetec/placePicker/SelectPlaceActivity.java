package com.caldetec.placePicker;

import com.caldetec.baseclass.BaseActivityClass;
import com.caldetec.utils.Tools;
import com.google.android.gms.tasks.Task;

public abstract class SelectPlaceActivity extends BaseActivityClass {

    public static void onPlaceTaskComplete(SelectPlaceActivity activity, Task task) {
        Tools.log("SelectPlaceActivity", "place task complete, successful: " + task.isSuccessful());
    }
}
