// Stand-in for the place picker's gallery adapter (com.ajit.pingplacepicker, not served here): the
// members the app's merged click listener touches.
package com.ajit.pingplacepicker.galleryimagepicker.adapter;

public class PickerItemAdapter {

    public interface OnActionResult {
        void onClickItem(int position, int type, Object item);
    }

    public OnActionResult onActionResult;
    public boolean isPreformClick;
}
