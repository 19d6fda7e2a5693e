/*
 * Each call builds a new flow for description attachment upload error messages, so callers must
 * keep hold of the instance they get.
 */
package com.obvolin.obvolin.ui.task.details

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal object DescriptionAttachmentUploadErrorStreamProvider : () -> MutableSharedFlow<String> {
    override fun invoke(): MutableSharedFlow<String> {
        // With no replay, late collectors miss earlier errors; one buffered slot with DROP_OLDEST
        // means a non-suspending emit never fails and keeps only the newest value.
        return MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
}
