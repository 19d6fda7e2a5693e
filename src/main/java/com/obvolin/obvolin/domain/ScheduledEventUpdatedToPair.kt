package com.obvolin.obvolin.domain

import com.obvolin.obvolin.ScheduledEvent.ScheduledEventUpdatedEventsSubscription

/**
 * Pairing the transaction with the updated scheduled event's fragment
 *
 * @suppress
 */
val ScheduledEventUpdatedToPair = { scheduledEvent: ScheduledEventUpdatedEventsSubscription.ScheduledEventUpdated ->
    Pair(scheduledEvent.transaction, scheduledEvent.scheduledEvent.scheduledEventF)
}
