/*
 * Reacts to each failed attachment upload reported by the view model by removing that attachment's
 * overlays and media from the editor, then showing a toast.
 */
package com.obvolin.obvolin.ui.notes.details

import android.widget.Toast
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes failed description attachment uploads and removes the matching media from the editor
 */
internal class DescriptionAttachmentUploadErrorObserver(
    private val activity: NoteDetailsActivity,
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun observe() {
        return activity.viewModel.observeDescriptionAttachmentUploadErrorEvents().collectLatest { id ->
            val predicate = AttachmentIdPredicate(id)
            // Overlays are cleared before the media element is removed; aztec must be non-null
            // here, or !! throws.
            activity.aztec!!.visualEditor.clearOverlays(predicate)
            activity.aztec!!.visualEditor.removeMedia(predicate)
            Toast.makeText(activity, "Image uploading failed", Toast.LENGTH_SHORT).show()
        }
    }

}
