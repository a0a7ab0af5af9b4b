/*
 * Implements three callbacks for two activities, and value's type depends on which callback fires.
 * lockinter needs a DashBoardActivity with a String, onClick a DashBoardActivity with a
 * FincasysDialog, and onItemClickListener a ProfileSetupScreenActivity with a SpinAdapter. Since
 * each method casts differently, an instance suits only one of them.
 */
package com.caldetec.activity

import com.caldetec.adapter.SpinAdapter
import com.caldetec.baseclass.BaseActivityClass
import com.caldetec.pinLocker.LockPinDialogFragment
import com.caldetec.utils.FincasysDialog

class DashBoardActivityLockPinDispatcher(val activity: BaseActivityClass, val value: Any?) : FincasysDialog.FincasysDialogListener, LockPinDialogFragment.LockInterface, SpinAdapter.AreaSingleClickListener {
    override fun lockinter(z: Boolean) {
        DashBoardActivity.onInitializePhoneAuthLock(activity as DashBoardActivity, value as String, z)
    }

    override fun onClick(fincasysDialog: FincasysDialog?) {
        DashBoardActivity.onFincasysDialogListenerClick(activity as DashBoardActivity, value as FincasysDialog, fincasysDialog)
    }

    override fun onItemClickListener(str: String?, str2: String?, i: Int) {
        ProfileSetupScreenActivity.onAddressAreaClick((activity as ProfileSetupScreenActivity), (value as SpinAdapter), str, str2, i)
    }
}
