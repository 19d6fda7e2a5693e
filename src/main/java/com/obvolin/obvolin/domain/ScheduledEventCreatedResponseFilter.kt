package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.ScheduledEvent.ScheduledEventCreatedEventsSubscription

/**
 * Filtering subscription responses
 *
 * @suppress
 */
val ScheduledEventCreatedResponseFilter = { response: ApolloResponse<ScheduledEventCreatedEventsSubscription.Data> ->
    response.data != null
}
