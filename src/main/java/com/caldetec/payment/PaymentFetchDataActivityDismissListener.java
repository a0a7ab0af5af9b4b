/*
 * Button listener for alert dialogs that ends the screen. It closes the dialog, then finishes the
 * PaymentFetchDataActivity reached through the object that showed the alert. The target is stored
 * untyped, and classId says which concrete runnable or subscriber type it holds and how to reach
 * its activity from it. Id and target must be created as a matching pair.
 */
package com.caldetec.payment;

import android.content.DialogInterface;

public final class PaymentFetchDataActivityDismissListener implements DialogInterface.OnClickListener {
    /**
     * The target must be an instance of the type that this classId casts to, or onClick throws
     * ClassCastException when the button is pressed.
     */
    public PaymentFetchDataActivityDismissListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    // Dismisses the alert and closes the activity that owns the alert's source
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Every branch runs the same two steps in the same order: dismiss the dialog first, then
        // finish the activity, so the dialog is not left showing while its activity is going away.
        switch (this.classId) {
            case 0: {
                // Id 0 expects the top-level alert runnable, which holds the activity directly.
                PaymentFetchDataActivityAlertRunnable runnable = (PaymentFetchDataActivityAlertRunnable) this.target;
                dialogInterface.dismiss();
                runnable.activity.finish();
                break;
            }
            case 1: {
                // Ids 1 to 12 expect the numbered nested alert runnables, one type per id, and
                // each reaches the activity one step further up through its parent field.
                PaymentFetchDataActivityNestedAlertRunnable1 runnable = (PaymentFetchDataActivityNestedAlertRunnable1) this.target;
                dialogInterface.dismiss();
                runnable.parent.activity.finish();
                break;
            }
            case 2: {
                // Id 2 pairs only with the second nested runnable type. Passing a different nested
                // type with this id fails at this cast even though all of them expose
                // parent.activity.
                PaymentFetchDataActivityNestedAlertRunnable2 runnable = (PaymentFetchDataActivityNestedAlertRunnable2) this.target;
                dialogInterface.dismiss();
                runnable.parent.activity.finish();
                break;
            }
            case 3: {
                PaymentFetchDataActivityNestedAlertRunnable3 runnable = (PaymentFetchDataActivityNestedAlertRunnable3) this.target;
                dialogInterface.dismiss();
                runnable.parent.activity.finish();
                break;
            }
            case 4: {
                PaymentFetchDataActivityNestedAlertRunnable4 runnable = (PaymentFetchDataActivityNestedAlertRunnable4) this.target;
                dialogInterface.dismiss();
                runnable.parent.activity.finish();
                break;
            }
            case 5: {
                PaymentFetchDataActivityNestedAlertRunnable5 runnable = (PaymentFetchDataActivityNestedAlertRunnable5) this.target;
                dialogInterface.dismiss();
                runnable.parent.activity.finish();
                break;
            }
            case 6: {
                PaymentFetchDataActivityNestedAlertRunnable6 runnable = (PaymentFetchDataActivityNestedAlertRunnable6) this.target;
                dialogInterface.dismiss();
                runnable.parent.activity.finish();
                break;
            }
            case 7: {
                PaymentFetchDataActivityNestedAlertRunnable7 runnable = (PaymentFetchDataActivityNestedAlertRunnable7) this.target;
                dialogInterface.dismiss();
                runnable.parent.activity.finish();
                break;
            }
            case 8: {
                PaymentFetchDataActivityNestedAlertRunnable8 runnable = (PaymentFetchDataActivityNestedAlertRunnable8) this.target;
                dialogInterface.dismiss();
                runnable.parent.activity.finish();
                break;
            }
            case 9: {
                PaymentFetchDataActivityNestedAlertRunnable9 runnable = (PaymentFetchDataActivityNestedAlertRunnable9) this.target;
                dialogInterface.dismiss();
                runnable.parent.activity.finish();
                break;
            }
            case 10: {
                PaymentFetchDataActivityNestedAlertRunnable10 runnable = (PaymentFetchDataActivityNestedAlertRunnable10) this.target;
                dialogInterface.dismiss();
                runnable.parent.activity.finish();
                break;
            }
            case 11: {
                PaymentFetchDataActivityNestedAlertRunnable11 runnable = (PaymentFetchDataActivityNestedAlertRunnable11) this.target;
                dialogInterface.dismiss();
                runnable.parent.activity.finish();
                break;
            }
            case 12: {
                PaymentFetchDataActivityNestedAlertRunnable12 runnable = (PaymentFetchDataActivityNestedAlertRunnable12) this.target;
                dialogInterface.dismiss();
                runnable.parent.activity.finish();
                break;
            }
            case 13: {
                // Ids 13 to 18 expect the numbered alert subscribers, which hold the activity
                // directly like the top-level runnable.
                PaymentFetchDataActivityAlertSubscriber1 subscriber = (PaymentFetchDataActivityAlertSubscriber1) this.target;
                dialogInterface.dismiss();
                subscriber.activity.finish();
                break;
            }
            case 14: {
                PaymentFetchDataActivityAlertSubscriber2 subscriber = (PaymentFetchDataActivityAlertSubscriber2) this.target;
                dialogInterface.dismiss();
                subscriber.activity.finish();
                break;
            }
            case 15: {
                PaymentFetchDataActivityAlertSubscriber3 subscriber = (PaymentFetchDataActivityAlertSubscriber3) this.target;
                dialogInterface.dismiss();
                subscriber.activity.finish();
                break;
            }
            case 16: {
                PaymentFetchDataActivityAlertSubscriber4 subscriber = (PaymentFetchDataActivityAlertSubscriber4) this.target;
                dialogInterface.dismiss();
                subscriber.activity.finish();
                break;
            }
            case 17: {
                PaymentFetchDataActivityAlertSubscriber5 subscriber = (PaymentFetchDataActivityAlertSubscriber5) this.target;
                dialogInterface.dismiss();
                subscriber.activity.finish();
                break;
            }
            case 18: {
                PaymentFetchDataActivityAlertSubscriber6 subscriber = (PaymentFetchDataActivityAlertSubscriber6) this.target;
                dialogInterface.dismiss();
                subscriber.activity.finish();
                break;
            }
            default: {
                // Any id not listed, from 19 upward or negative, is treated as the seventh alert
                // subscriber.
                PaymentFetchDataActivityAlertSubscriber7 subscriber = (PaymentFetchDataActivityAlertSubscriber7) this.target;
                dialogInterface.dismiss();
                subscriber.activity.finish();
                break;
            }
        }
    }

    /**
     * Declared as Object so that one listener class can serve all twenty source types, at the cost
     * of no compile-time check on the pairing.
     */
    public final Object target;
    public final int classId;
}
