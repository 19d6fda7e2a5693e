package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Project.ProjectCreatedEventsSubscription

/**
 * Extracting created Project from subscription response
 *
 * @suppress
 */
val ProjectCreatedExtractor = { response: ApolloResponse<ProjectCreatedEventsSubscription.Data> ->
    response.data!!.projectCreated
}
