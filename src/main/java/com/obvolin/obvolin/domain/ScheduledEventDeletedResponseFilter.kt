package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.ScheduledEvent.ScheduledEventDeletedEventsSubscription

/**
 * Filtering subscription responses
 *
 * @suppress
 */
val ScheduledEventDeletedResponseFilter = { response: ApolloResponse<ScheduledEventDeletedEventsSubscription.Data> ->
    response.data != null
}
