package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.ScheduledEvent.ScheduledEventDeletedEventsSubscription

/**
 * Extracting deleted ScheduledEvent ID from subscription response
 *
 * @suppress
 */
val ScheduledEventDeletedIdExtractor = { response: ApolloResponse<ScheduledEventDeletedEventsSubscription.Data> ->
    response.data!!.scheduledEventDeleted.scheduledEvent.id
}
