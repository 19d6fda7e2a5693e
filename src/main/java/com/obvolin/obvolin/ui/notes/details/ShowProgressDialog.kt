package com.obvolin.obvolin.ui.notes.details

import android.app.ProgressDialog

/**
 * Shows a loading progress dialog, or dismisses the current one
 */
internal class ShowProgressDialog(
    private val activity: NoteDetailsActivity,
) : (Boolean) -> Unit {
    private var progressDialog: ProgressDialog? = null

    override fun invoke(show: Boolean) {
        if (show)
            // Only the newest dialog is kept in progressDialog. Hiding when none was shown does
            // nothing.
            progressDialog = ProgressDialog.show(activity, "", "Loading. Please wait...", true)
        else
            progressDialog?.dismiss()
    }


}
