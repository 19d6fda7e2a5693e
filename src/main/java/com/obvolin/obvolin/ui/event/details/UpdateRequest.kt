/*
 * Immutable bundle of an event to update, a queries-refresh flag and optional exception, user
 * space and delayed-board settings.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.model.UserSpace

data class UpdateRequest(
    val updateEvent: ScheduledEventF,
    val updateQueries: Boolean,
    val recurrentException: RecurrentException? = null,
    val userSpace: UserSpace? = null,
    val updateBoardWithDelay: Boolean = false,
)
