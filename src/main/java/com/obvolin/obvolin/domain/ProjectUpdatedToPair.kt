package com.obvolin.obvolin.domain

import com.obvolin.obvolin.Project.ProjectUpdatedEventsSubscription

/**
 * Pairing the transaction with the updated project's fragment
 *
 * @suppress
 */
val ProjectUpdatedToPair = { project: ProjectUpdatedEventsSubscription.ProjectUpdated ->
    Pair(project.transaction, project.project.projectF)
}
