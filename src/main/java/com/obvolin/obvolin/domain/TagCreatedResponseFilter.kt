package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Tags.TagCreatedEventsSubscription

/**
 * Filtering subscription responses
 *
 * @suppress
 */
val TagCreatedResponseFilter = { response: ApolloResponse<TagCreatedEventsSubscription.Data> -> response.data != null }
