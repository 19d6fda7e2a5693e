/*
 * Shows a short fixed toast on the activity for each failure; the error string it receives is not
 * displayed.
 */
package com.obvolin.obvolin.ui.event.details

import android.widget.Toast

internal class FileUploadFailureNotifier(private val activity: EventDetailsActivity) :
    suspend (String) -> Unit {
    override suspend fun invoke(error: String) {
        Toast.makeText(activity, "File uploading failed", Toast.LENGTH_SHORT).show()
    }
}
