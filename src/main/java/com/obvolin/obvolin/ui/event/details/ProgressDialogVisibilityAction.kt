package com.obvolin.obvolin.ui.event.details

import android.app.ProgressDialog

internal class ProgressDialogVisibilityAction(
    val activity: EventDetailsActivity
) : Function1<Boolean, Unit> {
    var progressDialog: ProgressDialog? = null

    override operator fun invoke(b: Boolean) {
        if (b) {
            // progressDialog keeps the shown dialog so a later false call can dismiss it.
            progressDialog = ProgressDialog.show(
                activity,
                "",
                "Loading. Please wait...",
                true
            )
        } else {
            // Does nothing if no dialog has been shown yet.
            progressDialog?.dismiss()
        }
    }
}
