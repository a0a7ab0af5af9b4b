/*
 * Routes a view click to one of twelve static handlers across ten activities, chosen by the
 * integer fixed at construction, and hands each handler the clicked view. The listener holds no
 * activity reference, so one instance can serve any number of views that use the same code.
 */
package com.caldetec.login;

import android.view.View;

import com.caldetec.addMoreSociety.AddMoreLoginActivity;
import com.caldetec.buysell.activity.AllBuySellDetailsActivity;
import com.caldetec.buysell.activity.MyBuySellDetailsActivityActivity;
import com.caldetec.classified.activity.AllClassifiedItemDetailsActivity;
import com.caldetec.classified.activity.MyClassifiedDetailsActivity;
import com.caldetec.events.EventDetailsActivity;
import com.caldetec.guestEventBooking.GuestEventDetailsActivity;
import com.caldetec.guestUser.GuestUserRegistrationActivity;
import com.caldetec.registration.PrimaryUserRegistrationActivity;

public final class LoginClickDispatcher implements View.OnClickListener {
    public final int classId;

    public LoginClickDispatcher(int i) {
        this.classId = i;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 5, 10 and 11 each map to one handler. 6 and 7 both go to the event details
        // screen, and 8 and 9 both go to the guest event screen, each pair picking that screen's
        // first or second click handler.
        switch (this.classId) {
            case 0:
                LoginActivity.onLoginViewClicked(view);
                return;
            case 1:
                AddMoreLoginActivity.onViewClicked(view);
                return;
            case 2:
                AllBuySellDetailsActivity.onViewClicked(view);
                return;
            case 3:
                MyBuySellDetailsActivityActivity.onViewClicked(view);
                return;
            case 4:
                AllClassifiedItemDetailsActivity.onViewClicked(view);
                return;
            case 5:
                MyClassifiedDetailsActivity.onViewClicked(view);
                return;
            case 6:
                EventDetailsActivity.onViewClicked(view);
                return;
            case 7:
                EventDetailsActivity.onSecondViewClicked(view);
                return;
            case 8:
                GuestEventDetailsActivity.onViewClicked(view);
                return;
            case 9:
                GuestEventDetailsActivity.onSecondViewClicked(view);
                return;
            case 10:
                GuestUserRegistrationActivity.onViewClicked(view);
                return;
            case 11:
                PrimaryUserRegistrationActivity.onViewClicked(view);
                return;
            // Any other value, including a negative one, makes the click do nothing.
            default:
                return;
        }
    }
}
