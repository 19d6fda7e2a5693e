/*
 * Each call builds a new flow for file attachment upload error messages, with no replay and one
 * buffered slot where DROP_OLDEST keeps the newest message.
 */
package com.obvolin.obvolin.ui.task.details

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal object FileAttachmentUploadErrorStreamProvider : () -> MutableSharedFlow<String> {
    override fun invoke(): MutableSharedFlow<String> {
        return MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
}
