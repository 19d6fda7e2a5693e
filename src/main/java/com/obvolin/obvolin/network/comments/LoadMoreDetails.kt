/*
 * Paging cursor: the referenced item's id, kind and next-page timestamp.
 */
package com.obvolin.obvolin.network.comments

import com.obvolin.obvolin.type.ChatMessageReferenceKind

internal data class LoadMoreDetails(
    val id: String,
    val type: ChatMessageReferenceKind,
    val timestamp: String
)
