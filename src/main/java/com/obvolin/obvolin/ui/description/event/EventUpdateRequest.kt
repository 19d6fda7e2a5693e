/*
 * Bundles an event to update with an optional, untyped recurrent exception and an optional user
 * space.
 */
package com.obvolin.obvolin.ui.description.event

import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.model.UserSpace

data class EventUpdateRequest(
    val updateEvent: ScheduledEventF,
    val recurrentException: Any? = null,
    val userSpace: UserSpace? = null
)
