/*
 * Logs the id of a clicked view under this adapter's name as the tag; the empty holder is unused.
 */
package com.caldetec.restaurant.order.adapter;

import android.view.View;

import com.caldetec.utils.Tools;

public class RestaurantProductSubCategoryListAdapter {

    public static class ViewHolder {
    }

    public static void onItemViewClick(ViewHolder holder, View view) {
        Tools.log("RestaurantProductSubCategoryListAdapter", "clicked view " + view.getId());
    }
}
