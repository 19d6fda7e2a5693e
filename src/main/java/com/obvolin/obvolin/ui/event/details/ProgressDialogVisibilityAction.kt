package com.obvolin.obvolin.ui.event.details

import android.app.ProgressDialog
import kotlin.jvm.internal.Ref

internal class ProgressDialogVisibilityAction(
    val progressDialog: Ref.ObjectRef<ProgressDialog>,
    val activity: EventDetailsActivity
) : Function1<Boolean, Unit> {
    override operator fun invoke(b: Boolean) {
        if (b) {
            // The shared ref keeps the shown dialog so a later false call can dismiss it.
            progressDialog.element = ProgressDialog.show(
                activity,
                "",
                "Loading. Please wait...",
                true
            )
        } else {
            // Does nothing if no dialog has been shown yet.
            progressDialog.element?.dismiss()
        }
    }
}
