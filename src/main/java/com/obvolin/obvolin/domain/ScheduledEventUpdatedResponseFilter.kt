package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.ScheduledEvent.ScheduledEventUpdatedEventsSubscription

/**
 * Filtering subscription responses
 *
 * @suppress
 */
val ScheduledEventUpdatedResponseFilter = { response: ApolloResponse<ScheduledEventUpdatedEventsSubscription.Data> ->
    response.data != null
}
