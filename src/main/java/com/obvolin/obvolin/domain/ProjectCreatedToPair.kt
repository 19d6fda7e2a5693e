package com.obvolin.obvolin.domain

import com.obvolin.obvolin.Project.ProjectCreatedEventsSubscription

/**
 * Pairing the transaction with the created project's fragment
 *
 * @suppress
 */
val ProjectCreatedToPair = { project: ProjectCreatedEventsSubscription.ProjectCreated ->
    Pair(project.transaction, project.project.projectF)
}
