package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.ScheduledEvent.ScheduledEventUpdatedEventsSubscription

/**
 * Extracting updated ScheduledEvent from subscription response
 *
 * @suppress
 */
val ScheduledEventUpdatedExtractor = { response: ApolloResponse<ScheduledEventUpdatedEventsSubscription.Data> ->
    response.data!!.scheduledEventUpdated
}
