package com.obvolin.obvolin.ui.task.details

import android.app.ProgressDialog
import kotlin.jvm.internal.Ref

class ProgressDialogToggle(
    private val progressDialog: Ref.ObjectRef<ProgressDialog>,
    private val activity: TaskDetailsActivity,
) : (Boolean) -> Unit {

    override fun invoke(isProgressBarVisible: Boolean) {
        if (isProgressBarVisible) {
            // The ref keeps the dialog so a later false call can dismiss it.
            progressDialog.element = ProgressDialog.show(
                activity,
                "",
                "Loading. Please wait...",
                true
            )
        } else {
            // A null ref means nothing was shown, so dismiss is skipped.
            progressDialog.element?.dismiss()
        }
    }

}
