// Stand-in for the toggle switch library (com.github.angads25:toggle 1.1.0), which is not served here.
package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.model.ToggleableView;

public interface OnToggledListener {
    void onSwitched(ToggleableView toggleableView, boolean isOn);
}
