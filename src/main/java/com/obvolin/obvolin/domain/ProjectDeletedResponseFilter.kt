package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Project.ProjectDeletedEventsSubscription

/**
 * Filtering subscription responses
 *
 * @suppress
 */
val ProjectDeletedResponseFilter = { response: ApolloResponse<ProjectDeletedEventsSubscription.Data> -> response.data != null }
