/*
 * Holds an attachment's fields as immutable Apollo fragment data, with nested classes for
 * previews, the creator, duration metadata and any linked task or scheduled event; creator, task
 * and scheduledEvent may be null.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Fragment

data class AttachmentF(
    val id: String,
    val name: String,
    val contentType: String,
    val previews: List<Preview>,
    val url: String,
    val creator: Creator?,
    val createdAt: Any,
    val meta: Meta,
    val task: Task?,
    val scheduledEvent: ScheduledEvent?
) : Fragment.Data {
    data class Preview(
        val resolution: String,
        val url: String
    )

    data class Creator(
        val id: String,
        val fullName: String,
        val email: String,
        val avatar: String?
    )

    data class Meta(
        val durationSec: Double?
    )

    /**
     * Task and ScheduledEvent keep only an id, so they reference the linked objects without
     * carrying their data.
     */
    data class Task(
        val id: String
    )

    data class ScheduledEvent(
        val id: String
    )
}
