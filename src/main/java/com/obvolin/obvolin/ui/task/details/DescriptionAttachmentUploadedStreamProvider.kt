/*
 * Each call builds a new flow of string pairs announcing uploaded description attachments; callers
 * must keep the returned instance.
 */
package com.obvolin.obvolin.ui.task.details

import kotlin.Pair

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal object DescriptionAttachmentUploadedStreamProvider : () -> MutableSharedFlow<Pair<String, String>> {
    override fun invoke(): MutableSharedFlow<Pair<String, String>> {
        // No replay and a single DROP_OLDEST slot, so if two pairs arrive before collection only
        // the later one is kept.
        return MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
}
