/*
 * Shows a bottom sheet that offers an app update described by the AppUpdateInfo passed to the
 * constructor, and opens it fully expanded. Tapping the positive button dismisses the sheet and
 * asks the injected AppUpdateManager to start an immediate update flow on the hosting activity.
 * Tapping the negative button only dismisses it. Without update info, the sheet closes itself as
 * soon as its view is created.
 */
package com.obvolin.obvolin.ui.updates

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obvolin.obvolin.databinding.UpdateAvailableDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class UpdateAvailableDialog(val appUpdateInfo: AppUpdateInfo? = null) : Hilt_UpdateAvailableDialog(){
    @Inject
    lateinit var updateManager: AppUpdateManager

    override fun defaultState(): Int {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UpdateAvailableDialogBinding {
        return UpdateAvailableDialogBinding.inflate(inflater, container, false)
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View             , savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(this.resources.getColor(android.R.color.transparent))
        // The constructor default is null, so a dialog built with no arguments has nothing to
        // offer and closes at once. The framework uses the no-argument constructor when it
        // recreates fragments.
        if (appUpdateInfo == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.positiveButton.setOnClickListener {
            // Dismissing allows state loss, so the click does not throw if the activity has
            // already saved its state.
            dismissAllowingStateLoss()
            with(updateManager) {
                // Last argument is the request code for the update flow result
                startUpdateFlowForResult(
                    this@UpdateAvailableDialog.appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    requireActivity(),
                    123456
                )
            }
        }
        binding.negativeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
