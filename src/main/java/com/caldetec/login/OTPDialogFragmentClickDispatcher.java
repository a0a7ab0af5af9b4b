/*
 * Forwards each click, with the clicked view, to a handler on whatever screen, adapter, fragment
 * or widget is stored as target. The listeners cover OTP, profile, bill, birthday, facility, file
 * picker, chat, referral, restaurant and service provider code. Each case casts target to one
 * fixed type, so a wrong pairing only fails, with a ClassCastException, when the view is clicked.
 * No case reads the view itself; each handler decides what it means.
 */
package com.caldetec.login;

import android.app.Dialog;
import android.view.View;

import com.ajit.pingplacepicker.galleryimagepicker.adapter.PickerItemAdapter;
import com.caldetec.NewProfile.AdditionalAddress.AdditionalAddressActivity;
import com.caldetec.NewProfile.primaryUser.PrimaryUserEditProfessionInfoActivity;
import com.caldetec.bill.CalculateBillUnitActivity;
import com.caldetec.birthdaywishes.ViewBirthDayWishesActivity;
import com.caldetec.birthdaywishes.ViewUpcomingBirthdayActivity;
import com.caldetec.facility.FacilityDetails;
import com.caldetec.filepicker.adapters.FolderGridAdapter;
import com.caldetec.filepicker.fragments.MediaDetailPickerFragment;
import com.caldetec.filepicker.views.SmoothCheckBox;
import com.caldetec.fireChat.createGroup.AddMoreMemberGroupActivity;
import com.caldetec.fireChat.fragment.AttachmentPickFragment;
import com.caldetec.fireChat.fragment.StartChatWithGatekeeperFragment;
import com.caldetec.fireChat.fragment.StartChatWithResidentFragment;
import com.caldetec.referAssociation.AddReferAssociationActivity;
import com.caldetec.referVendor.AddReferVendorActivity;
import com.caldetec.restaurant.order.adapter.RestaurantProductSubCategoryListAdapter;
import com.caldetec.serviceProvider.adapter.ServiceProviderDetailAdapter;
import com.caldetec.serviceProviderOld.adapter.ServiceProviderSearchDetailAdapter;
import com.caldetec.utils.ExpandableTextView;
import com.caldetec.utils.scrollGalleryView.ImageFragment;
import com.skydoves.powermenu.AbstractPowerMenu;

/**
 * One click listener shared by many screens. classId selects the action and target holds the
 * object that action works on.
 */
public final class OTPDialogFragmentClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction. Ids 0 to 24 are listed, and any other id dismisses a power menu.
     */
    public final int classId;
    public final Object target;

    /**
     * The target comes first and the id second, the reverse of the field order.
     */
    public OTPDialogFragmentClickDispatcher(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ((OTPDialogFragment) this.target).onDoneClick(view);
                return;
            case 1:
                // Id 1 simulates an item click through the adapter's result callback.
                PickerItemAdapter pickerItemAdapter = (PickerItemAdapter) this.target;
                PickerItemAdapter.OnActionResult onActionResult = pickerItemAdapter.onActionResult;
                // With no callback set, the click does nothing. isPreformClick is set only when a
                // callback will run, so the flag is already true when onClickItem receives -1, 0
                // and null.
                if (onActionResult != null) {
                    pickerItemAdapter.isPreformClick = true;
                    onActionResult.onClickItem(-1, 0, null);
                    return;
                }
                return;
            case 2:
                AdditionalAddressActivity.onViewClick((AdditionalAddressActivity) this.target, view);
                return;
            case 3:
                // This case casts target to Dialog, not to the activity, so it must be paired with a
                // Dialog.
                PrimaryUserEditProfessionInfoActivity.onDialogCloseClick((Dialog) this.target, view);
                return;
            case 4:
                // Id 4 uses the same activity class as id 3, but with the activity itself as
                // target.
                PrimaryUserEditProfessionInfoActivity.onViewClick((PrimaryUserEditProfessionInfoActivity) this.target, view);
                return;
            case 5:
                CalculateBillUnitActivity.onViewClick((CalculateBillUnitActivity) this.target, view);
                return;
            case 6:
                ViewBirthDayWishesActivity.onViewClick((ViewBirthDayWishesActivity) this.target, view);
                return;
            case 7:
                ViewUpcomingBirthdayActivity.onViewClick((ViewUpcomingBirthdayActivity) this.target, view);
                return;
            case 8:
                FacilityDetails.onViewClick((FacilityDetails) this.target, view);
                return;
            case 9:
                FolderGridAdapter.onViewClick((FolderGridAdapter) this.target, view);
                return;
            case 10:
                MediaDetailPickerFragment.onViewClick((MediaDetailPickerFragment) this.target, view);
                return;
            case 11:
                // Id 11 targets a check box widget rather than a screen.
                SmoothCheckBox.onViewClick((SmoothCheckBox) this.target, view);
                return;
            case 12:
                AddMoreMemberGroupActivity.onViewClick((AddMoreMemberGroupActivity) this.target, view);
                return;
            case 13:
                // Id 13 calls onOptionClick, not onViewClick, on the attachment fragment.
                AttachmentPickFragment.onOptionClick((AttachmentPickFragment) this.target, view);
                return;
            case 14:
                StartChatWithGatekeeperFragment.onViewClick((StartChatWithGatekeeperFragment) this.target, view);
                return;
            case 15:
                StartChatWithResidentFragment.onViewClick((StartChatWithResidentFragment) this.target, view);
                return;
            case 16:
                // Id 16 serves the Firebase OTP fragment, which is separate from the dialog used
                // by id 0.
                OTPDialogFirebaseFragment.onViewClick((OTPDialogFirebaseFragment) this.target, view);
                return;
            case 17:
                AddReferAssociationActivity.onViewClick((AddReferAssociationActivity) this.target, view);
                return;
            case 18:
                AddReferVendorActivity.onViewClick((AddReferVendorActivity) this.target, view);
                return;
            case 19:
                // Here target must be the adapter's ViewHolder, not the adapter itself.
                RestaurantProductSubCategoryListAdapter.onItemViewClick((RestaurantProductSubCategoryListAdapter.ViewHolder) this.target, view);
                return;
            case 20:
                ServiceProviderDetailAdapter.onViewClick((ServiceProviderDetailAdapter) this.target, view);
                return;
            case 21:
                // Ids 20 and 21 reach two different classes both named
                // ServiceProviderDetailAdapter. Id 21 uses the one in the serviceProviderOld
                // package, so it has to be fully qualified.
                com.caldetec.serviceProviderOld.adapter.ServiceProviderDetailAdapter.onProviderDetailViewClick((com.caldetec.serviceProviderOld.adapter.ServiceProviderDetailAdapter) this.target, view);
                return;
            case 22:
                // Id 22 also uses the serviceProviderOld package, through its search result
                // adapter.
                ServiceProviderSearchDetailAdapter.onSearchResultViewClick((ServiceProviderSearchDetailAdapter) this.target, view);
                return;
            case 23:
                ExpandableTextView.onViewClick((ExpandableTextView) this.target, view);
                return;
            case 24:
                // Id 24 targets the scroll gallery's ImageFragment.
                ImageFragment.onViewClick((ImageFragment) this.target, view);
                return;
            // Any id outside 0 to 24 falls through to here. In that case target must be an
            // AbstractPowerMenu, which is then dismissed.
            default:
                ((AbstractPowerMenu) this.target).dismiss();
                return;
        }
    }
}
