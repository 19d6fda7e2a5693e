/*
 * Shows a fixed short toast for a failed file upload; the event's message text is not displayed.
 */
package com.obvolin.obvolin.ui.task.details

import android.widget.Toast

internal class FileUploadErrorToast(
    private val activity: TaskDetailsActivity
) : suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        Toast.makeText(activity, "File uploading failed", Toast.LENGTH_SHORT).show()
    }
}
