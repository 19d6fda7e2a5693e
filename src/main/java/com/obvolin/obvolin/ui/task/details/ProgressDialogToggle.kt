package com.obvolin.obvolin.ui.task.details

import android.app.ProgressDialog

class ProgressDialogToggle(
    private val activity: TaskDetailsActivity,
) : (Boolean) -> Unit {
    private var progressDialog: ProgressDialog? = null

    override fun invoke(isProgressBarVisible: Boolean) {
        if (isProgressBarVisible) {
            // progressDialog keeps the dialog so a later false call can dismiss it.
            progressDialog = ProgressDialog.show(
                activity,
                "",
                "Loading. Please wait...",
                true
            )
        } else {
            // A null progressDialog means nothing was shown, so dismiss is skipped.
            progressDialog?.dismiss()
        }
    }

}
