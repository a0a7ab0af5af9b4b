// Stand-in for the place picker's gallery item (com.ajit.pingplacepicker, not served here): the type a
// shared click listener hands to PickerItemAdapter's OnActionResult.
package com.ajit.pingplacepicker.galleryimagepicker.bean;

public class ImageItem {
}
