/*
 * Factory for a new error-message stream; one extra buffer slot with DROP_OLDEST means emitters
 * never suspend and a newer error replaces an unread one.
 */
package com.obvolin.obvolin.ui.event.details

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

private object DescriptionAttachmentUploadErrorStream : () -> MutableSharedFlow<String> {
  override fun invoke() =
    MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
