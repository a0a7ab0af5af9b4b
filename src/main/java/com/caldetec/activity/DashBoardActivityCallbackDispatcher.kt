/*
 * One object stands in for seven dashboard callback interfaces, and each method forwards to a
 * static DashBoardActivity handler with the stored activity. classId matters only where a handler
 * has several targets. In clickMenu, 9 means sub-menu. For activity results, 2 and 3 pick the
 * first and second handler and any other value the third. For dialogs, 6 and 7 pick submit and no.
 * For showcase inflation, 0 and 1 pick the first and second. The three click overloads ignore
 * classId.
 */
package com.caldetec.activity

import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.caldetec.adapter.HomeMenuAdapter
import com.caldetec.adapter.ImageSliderInfiniteAdapter
import com.caldetec.adapter.MemberHomeAdapter
import com.caldetec.adapter.VendorHomeAdapter
import com.caldetec.networkResponce.HomeMenuResponse
import com.caldetec.networkResponce.ServiceProviderDetailsResponse
import com.caldetec.networkResponce.SliderResponse
import com.caldetec.utils.FincasysDialog

import me.toptas.fancyshowcase.listener.OnViewInflateListener

class DashBoardActivityCallbackDispatcher(val activity: DashBoardActivity, val classId: Int) : OnViewInflateListener, MemberHomeAdapter.MembersInterFace, VendorHomeAdapter.VendorInterFace, ActivityResultCallback<Any?>, ImageSliderInfiniteAdapter.PagerClickInterface, FincasysDialog.FincasysDialogListener, HomeMenuAdapter.MenuClickInterFace {

    override fun click(i: Int, slider: SliderResponse.Slider?) {
        DashBoardActivity.onSliderClick(activity, i, slider)
    }

    override fun click(localServiceProvider: ServiceProviderDetailsResponse.LocalServiceProvider?) {
        DashBoardActivity.onVendorClick(activity, localServiceProvider)
    }

    override fun click(member: SliderResponse.Member?) {
        DashBoardActivity.onMemberClick(activity, member)
    }

    /**
     * Argument order changes on the way through: i is forwarded before the four strings.
     */
    override fun clickMenu(str: String?, str2: String?, i: Int, str3: String?, str4: String?, appmenu: HomeMenuResponse.Appmenu?) {
        when (classId) {
            9 -> {
                    DashBoardActivity.onSubMenuClick(activity, i, str, str2, str3, str4, appmenu)
            };
            else -> {
                    DashBoardActivity.onMenuClick(activity, i, str, str2, str3, str4, appmenu)
            }
        }
    }

    /**
     * The untyped result is cast to a nullable ActivityResult, so a null result reaches the
     * handler as null.
     */
    override fun onActivityResult(o: Any?) {
        when (classId) {
            2 -> {
                    DashBoardActivity.onCreateFirstResult(activity, (o as ActivityResult?))
            };
            3 -> {
                    DashBoardActivity.onCreateSecondResult(activity, (o as ActivityResult?))
            };
            else -> {
                    DashBoardActivity.onCreateThirdResult(activity, (o as ActivityResult?))
            }
        }
    }

    /**
     * Any classId other than 6 or 7, including values meant for the other interfaces, reaches
     * onDialogClick.
     */
    override fun onClick(fincasysDialog: FincasysDialog?) {
        when (classId) {
            6 -> {
                    DashBoardActivity.onDialogSubmitClick(activity, fincasysDialog)
            };
            7 -> {
                    DashBoardActivity.onDialogNoClick(activity, fincasysDialog)
            };
            else -> {
                    DashBoardActivity.onDialogClick(activity, fincasysDialog)
            }
        }
    }

    override fun onViewInflated(view: View) {
        when (classId) {
            0 -> {
                    DashBoardActivity.onFirstShowCaseInflated(activity, view)
            };
            1 -> {
                    DashBoardActivity.onSecondShowCaseInflated(activity, view)
            };
            else -> {
                    DashBoardActivity.onClicksShowCaseInflated(activity, view)
            }
        }
    }
}
