/*
 * Complaint click handler that only logs the clicked position.
 */
package com.caldetec.compaint;

import android.view.View;

import com.caldetec.networkResponce.ComplainResponse;
import com.caldetec.utils.Tools;

public class ComplainFragment {

    /**
     * Static, so callers pass the fragment in instead of holding one.
     */
    public static void onComplaintClick(ComplainFragment fragment, int position, ComplainResponse.Complain complain, View view) {
        Tools.log("ComplainFragment", "complaint " + position + " clicked");
    }
}
