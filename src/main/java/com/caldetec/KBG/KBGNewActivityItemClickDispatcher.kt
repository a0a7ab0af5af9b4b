/*
 * One click listener type shared by seven unrelated screens. classId picks the owner, and target
 * and payload are cast to the types that branch needs before the owner's static handler runs with
 * the position and the clicked view. Target and payload must match the classId, and a mismatch
 * fails only when the view is clicked.
 */
package com.caldetec.KBG

import android.app.Dialog
import android.view.View
import com.ajit.pingplacepicker.galleryimagepicker.adapter.PickerItemAdapter
import com.ajit.pingplacepicker.galleryimagepicker.bean.ImageItem
import com.caldetec.compaint.ComplainFragment
import com.caldetec.fragment.MySocietyListFragment
import com.caldetec.helper.UnitItem
import com.caldetec.networkResponce.ComplainResponse
import com.caldetec.serviceProviderOld.adapter.ServiceAdapter
import com.caldetec.serviceProviderOld.adapter.ServiceProviderDetailAdapter
import com.caldetec.serviceProviderOld.adapter.ServiceProviderSearchAdapter
import java.util.ArrayList

class KBGNewActivityItemClickDispatcher(
    val target: Any,
    val payload: Any,
    val position: Int,
    val classId: Int
) : View.OnClickListener {

    /**
     * Same as the primary constructor with position and payload swapped in the parameter list, so
     * callers may pass them in either order.
     */
    constructor(target: Any, position: Int, payload: Any, classId: Int) : this(target, payload, position, classId)

    override fun onClick(v: View) {
        // classId selects which owner's click handler this instance runs
        when (this.classId) {
            0 -> KBGNewActivity.onOptionRowClick(
                this.target as KBGNewActivity,
                this.position,
                this.payload as Dialog,
                v
            )

            // Picker item: acts only when the adapter has an onActionResult callback, clearing
            // isPreformClick first and then reporting the item and its position as checked;
            // without a callback the click does nothing.
            1 -> {
                val adapter = this.target as PickerItemAdapter
                val item = this.payload as ImageItem
                val onActionResult = adapter.onActionResult
                if (onActionResult != null) {
                    adapter.isPreformClick = false
                    onActionResult.onCheckItem(item, this.position)
                }
            }

            2 -> ComplainFragment.onComplaintClick(
                this.target as ComplainFragment,
                this.position,
                this.payload as ComplainResponse.Complain,
                v
            )

            3 -> MySocietyListFragment.CustomSpinnerAdapter.onUnitClick(
                this.target as MySocietyListFragment.CustomSpinnerAdapter,
                this.payload as UnitItem,
                this.position,
                v
            )

            // Branch 4 and the default branch pass a whole list as payload, with no element type
            // checked, alongside the position.
            4 -> ServiceAdapter.onCategoryClick(
                this.target as ServiceAdapter,
                this.position,
                this.payload as ArrayList<*>,
                v
            )

            5 -> ServiceProviderDetailAdapter.onProviderCallClick(
                this.target as ServiceProviderDetailAdapter,
                this.position,
                this.payload as ServiceProviderDetailAdapter.selectStaffViewHolder,
                v
            )

            else -> ServiceProviderSearchAdapter.onSearchCategoryClick(
                this.target as ServiceProviderSearchAdapter,
                this.position,
                this.payload as ArrayList<*>,
                v
            )
        }
    }
}
