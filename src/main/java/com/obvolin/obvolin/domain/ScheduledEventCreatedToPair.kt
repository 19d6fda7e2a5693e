package com.obvolin.obvolin.domain

import com.obvolin.obvolin.ScheduledEvent.ScheduledEventCreatedEventsSubscription

/**
 * Pairing the transaction with the created scheduled event's fragment
 *
 * @suppress
 */
val ScheduledEventCreatedToPair = { scheduledEvent: ScheduledEventCreatedEventsSubscription.ScheduledEventCreated ->
    Pair(scheduledEvent.transaction, scheduledEvent.scheduledEvent.scheduledEventF)
}
