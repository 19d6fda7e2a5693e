/*
 * Collects the view model's file attachment upload error events for as long as the calling
 * coroutine runs, and shows a toast through FileUploadErrorToast for each one.
 */
package com.obvolin.obvolin.ui.task.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class FileUploadErrorObserver(
    private val activity: TaskDetailsActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.observeFileAttachmentUploadErrorEvents()
            .collectLatest(FileUploadErrorToast(activity))
    }
}
