/*
 * Turns each MutationStatus into feedback on the activity: a blocking progress dialog while a
 * mutation runs, a toast on error, and dismissal for the other handled statuses. At most one
 * dialog is held at a time, and it is dismissed when the activity is destroyed.
 */
package com.obvolin.obvolin.ui

import android.app.ProgressDialog
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.obvolin.obvolin.core.MutationStatus

/**
 * progressDialog keeps the dialog shown on Progress so a later status can dismiss it.
 */
internal class MutationStatusHandler(
    private val activity: MainActivity
) : ((MutationStatus) -> Unit) {
    private var progressDialog: ProgressDialog? = null

    init {
        // Dismissing on ON_DESTROY keeps a dialog that is still showing from outliving its
        // activity.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) progressDialog?.dismiss()
        })
    }

    override fun invoke(status: MutationStatus) {
        when (status) {
            MutationStatus.Progress -> {
                // Any earlier dialog is dismissed first, so repeated Progress statuses leave only
                // one dialog on screen.
                progressDialog?.dismiss()
                progressDialog = ProgressDialog.show(activity, "", "Loading. Please wait...", true)
            }
            is MutationStatus.Error -> {
                // Setting the status back to None clears the error from the view model before the
                // toast is shown.
                activity.viewModel.mutationStatus.value = MutationStatus.None
                progressDialog?.dismiss()
                Toast.makeText(activity, status.errorMessage, Toast.LENGTH_SHORT).show()
            }
            MutationStatus.Completed,
            MutationStatus.None -> {
                progressDialog?.dismiss()
            }
            else -> {}
        }
    }
}
