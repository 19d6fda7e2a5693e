package com.obvolin.obvolin.ui.notes.details

import android.app.ProgressDialog
import kotlin.jvm.internal.Ref

/**
 * Shows a loading progress dialog, or dismisses the current one
 */
internal class ShowProgressDialog(
    private val progressDialog: Ref.ObjectRef<ProgressDialog?>,
    private val activity: NoteDetailsActivity,
) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        if (show)
            // Only the newest dialog is kept in the reference. Hiding when none was shown does
            // nothing.
            progressDialog.element = ProgressDialog.show(activity, "", "Loading. Please wait...", true)
        else
            progressDialog.element?.dismiss()
    }


}
