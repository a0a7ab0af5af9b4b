// Stand-in for the place picker's gallery adapter (com.ajit.pingplacepicker, not served here): the
// members the app's merged click listener touches.
package com.ajit.pingplacepicker.galleryimagepicker.adapter;

import com.ajit.pingplacepicker.galleryimagepicker.bean.ImageItem;

public class PickerItemAdapter {

    public interface OnActionResult {
        void onClickItem(int position, int type, Object item);

        void onCheckItem(ImageItem imageItem, int disableItemCode);
    }

    public OnActionResult onActionResult;
    public boolean isPreformClick;
}
