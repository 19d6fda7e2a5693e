/*
 * Collects the view model's attachment upload error events with collectLatest and shows an image
 * upload failure toast for each one, until the flow ends or the coroutine is cancelled.
 */
package com.obvolin.obvolin.ui.event.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ImageUploadErrorObserver(private val activity: EventDetailsActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        activity.viewModel.observeDescriptionAttachmentUploadErrorEvents()
            .collectLatest(ImageUploadFailureNotifier(activity))
    }
}
