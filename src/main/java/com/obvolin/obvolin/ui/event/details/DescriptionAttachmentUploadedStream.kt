/*
 * Factory for a new shared flow of string pairs reporting uploaded description attachments; one
 * buffer slot dropping the oldest value, so emitting never suspends.
 */
package com.obvolin.obvolin.ui.event.details

import kotlin.Pair
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

private object DescriptionAttachmentUploadedStream :
  () -> MutableSharedFlow<Pair<String, String>> {
  override fun invoke() =
    MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
