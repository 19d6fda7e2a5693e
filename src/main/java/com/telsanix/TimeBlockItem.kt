package com.telsanix

import com.obvolin.obvolin.fragment.UserF
import org.joda.time.DateTime

/**
 * TimeBlockItem represents a single item in the drag list.
 * Supports both Tasks and Events.
 */
data class TimeBlockItem(
    override val id: String,
    override val text: String,
    val description: String?,
    val descriptionRightLabel: String? = null, // Label for the right side of description
    val descriptionCommentsLabel: String? = null, // Label for the comments count

    val color: Int,  // Color as Int for UI rendering
    val secondaryColor: Int,  // Color as Int for UI rendering
    val isCompleted: Boolean,  // Completion state
    val taskId: String,  // ID of the related task
    val rank: Double,  // Rank for ordering
    // True if the item is an event
    val isEvent: Boolean,
    // True if the item is on the waiting list
    val isWaitingList: Boolean = false,
    val eventTime: String? = null,  // Time display for events
    val startTime: org.joda.time.DateTime? = null,
    val enableCompleteSwipe: Boolean = true,
    val enableDeleteSwipe: Boolean = true,
    val isRecurrent: Boolean = false,  // True if task is recurrent
    val isNotMyEvent: Boolean = false,  // True if the event is not the user's
    val singleParticipant: Boolean = false, // True if we should display a single person
    val isOrganiser: Boolean = false,       // True if user is organiser
    val canDelete: Boolean = true,          // True if the item can be deleted
    val spentAndEstimateTime: String? = "", // Display time (Spent, Estimate)
    val durationMillis: Long = 0,     // Duration in millis
    val spentTime: Long = 0,          // Spent in millis
    val canMoveBetweenDates: Boolean = true, // Can this item be moved between dates
    val showInviteBadge: Boolean = false, // Show invite badge
    val userId: String? = null, // ID of the user
    val avatar: UserF? = null,
    val canDrag: Boolean = true, // True if the item can be dragged
    // Task tags shown on the card
    val tags: List<String> = emptyList()
) : BoardItem {
    // True for any id that begins with "Loading", including exactly "Loading" or "Loading42". The
    // check is case-sensitive and looks only at the start, so "loading-1" or "xLoading" return
    // false. An empty id also returns false. Only the id is checked, so a real item whose id
    // starts with this prefix is treated the same way.
    fun isLoading(): Boolean = id.startsWith("Loading")
}
