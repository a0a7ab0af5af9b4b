package com.caldetec.payment;

import com.caldetec.utils.Tools;
import com.caldetec.utils.VariableBag;

/**
 * A save that could not reach the backend: the dialog stays open so it can be sent again. Id 2
 * comes from the name subscriber, id 3 from the company subscriber.
 */
class PaymentFetchDataActivityErrorRunnable implements Runnable {

    public final Object owner;
    public final int classId;

    PaymentFetchDataActivityErrorRunnable(Object owner, int classId) {
        this.owner = owner;
        this.classId = classId;
    }

    @Override
    public void run() {
        PaymentFetchDataActivity activity;
        switch (classId) {
            case 2:
                activity = ((PaymentFetchDataActivityNameSubscriber) owner).activity;
                break;
            default:
                activity = ((PaymentFetchDataActivityCompanySubscriber) owner).activity;
                break;
        }
        Tools.toast(activity, activity.label("no_internet_connection"), VariableBag.ERROR);
    }
}
