package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Project.ProjectUpdatedEventsSubscription

/**
 * Filtering subscription responses
 *
 * @suppress
 */
val ProjectUpdatedResponseFilter = { response: ApolloResponse<ProjectUpdatedEventsSubscription.Data> -> response.data != null }
