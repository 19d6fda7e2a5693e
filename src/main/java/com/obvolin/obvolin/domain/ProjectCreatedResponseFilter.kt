package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Project.ProjectCreatedEventsSubscription

/**
 * Filtering subscription responses
 *
 * @suppress
 */
val ProjectCreatedResponseFilter = { response: ApolloResponse<ProjectCreatedEventsSubscription.Data> -> response.data != null }
