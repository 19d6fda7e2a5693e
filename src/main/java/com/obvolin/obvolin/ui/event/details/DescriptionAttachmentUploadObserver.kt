/*
 * Suspends while it collects the view model's attachment-uploaded events with collectLatest,
 * handing each pair to DescriptionAttachmentUploadedCollector until the flow completes or the
 * coroutine is cancelled.
 */
package com.obvolin.obvolin.ui.event.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class DescriptionAttachmentUploadObserver(private val activity: EventDetailsActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        activity.viewModel.observeDescriptionAttachmentUploadedEvents().collectLatest(
            DescriptionAttachmentUploadedCollector
        )
    }
}
