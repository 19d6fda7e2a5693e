package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Project.ProjectDeletedEventsSubscription

/**
 * Extracting deleted Project ID from subscription response
 *
 * @suppress
 */
val ProjectDeletedIdExtractor = { response: ApolloResponse<ProjectDeletedEventsSubscription.Data> ->
    response.data!!.projectDeleted.project.id
}
