/*
 * Inserts or updates a project in the local cache when a project event arrives, then signals a
 * viewer refresh. Whether the project is already cached decides between updateProject and
 * createProject on ProjectCacheHelper, and both are keyed by the project's workspace id.
 */
package com.obvolin.obvolin.network.event.handlers

import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.containsNotLatestTransactionForId
import com.obvolin.obvolin.extensions.getProjectFragment
import com.obvolin.obvolin.fragment.ProjectF
import com.obvolin.obvolin.storage.project.ProjectCacheHelper
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

class ProjectCreatedSubscriptionHandler @Inject constructor(
    private val apolloClient: ApolloClient,
    private val projectCacheHelper: ProjectCacheHelper,
    @Named("TransactionIds") private val transactionIds: BehaviorSubject<MutableMap<String, MutableList<String>>>
) {
    fun handleEvent(transactionId: String?, project: ProjectF) {
        if (transactionIds.containsNotLatestTransactionForId(transactionId, project.id)) {
            Log.d("ProjectUpdateHandler", "Skipped, transactionId: $transactionId, project: $project")
            return
        }

        // A cached fragment for this id means the project exists locally, so it is updated in
        // place instead of being created a second time.
        if (apolloClient.getProjectFragment(project.id) != null) {
            projectCacheHelper.updateProject(project.workspace.id, project)
        } else {
            projectCacheHelper.createProject(project.workspace.id, project)
        }

        // This is emitted on both paths and after the cache write, so subscribers that reload
        // viewer data see the cache with the change applied.
        ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit)
        Log.d("ProjectUpdateHandler", "Handled")
    }
}
