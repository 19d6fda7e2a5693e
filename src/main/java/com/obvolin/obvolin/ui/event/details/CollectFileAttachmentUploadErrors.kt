/*
 * Hands each file-upload error event to FileUploadFailureNotifier; collectLatest cancels
 * unfinished handling when a newer error arrives.
 */
package com.obvolin.obvolin.ui.event.details

import kotlinx.coroutines.flow.collectLatest

private suspend fun EventDetailsActivity.collectFileAttachmentUploadErrors() {
    viewModel.observeFileAttachmentUploadErrorEvents().collectLatest(
        FileUploadFailureNotifier(this)
    )
}
