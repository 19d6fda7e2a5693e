package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Project.ProjectUpdatedEventsSubscription

/**
 * Extracting updated Project from subscription response
 *
 * @suppress
 */
val ProjectUpdatedExtractor = { response: ApolloResponse<ProjectUpdatedEventsSubscription.Data> ->
    response.data!!.projectUpdated
}
