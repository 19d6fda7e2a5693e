package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.ScheduledEvent.ScheduledEventCreatedEventsSubscription

/**
 * Extracting created ScheduledEvent from subscription response
 *
 * @suppress
 */
val ScheduledEventCreatedExtractor = { response: ApolloResponse<ScheduledEventCreatedEventsSubscription.Data> ->
    response.data!!.scheduledEventCreated
}
