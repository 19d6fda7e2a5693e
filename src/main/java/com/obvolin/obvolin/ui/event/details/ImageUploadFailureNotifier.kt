/*
 * Shows a short fixed image failure toast on the activity; the event text passed in is not used.
 */
package com.obvolin.obvolin.ui.event.details

import android.widget.Toast

internal class ImageUploadFailureNotifier(private val activity: EventDetailsActivity) :
    suspend (String) -> Unit {
    override suspend fun invoke(event: String) {
        Toast.makeText(activity, "Image uploading failed", Toast.LENGTH_SHORT).show()
    }
}
