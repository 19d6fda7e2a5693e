package com.obvolin.obvolin.ui.task.details

import kotlinx.coroutines.flow.collectLatest

class DescriptionAttachmentCollector(
    private val activity: TaskDetailsActivity
) {
    /**
     * Suspends until the event flow ends or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        activity.viewModel.observeDescriptionAttachmentUploadedEvents().collectLatest { (localFilePath, blobPath) ->
            // Uploaded attachment events are consumed without further handling
        }
    }
}
