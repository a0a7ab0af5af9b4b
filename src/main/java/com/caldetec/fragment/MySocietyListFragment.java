/*
 * Holds the unit click handler of the society list's spinner adapter, which logs the chosen
 * position.
 */
package com.caldetec.fragment;

import android.view.View;

import com.caldetec.helper.UnitItem;
import com.caldetec.utils.Tools;

public class MySocietyListFragment {

    public static class CustomSpinnerAdapter {

        /**
         * Only position is used; the adapter, unit and view are not read.
         */
        public static void onUnitClick(CustomSpinnerAdapter adapter, UnitItem unitItem, int position, View view) {
            Tools.log("MySocietyListFragment", "unit " + position + " picked");
        }
    }
}
