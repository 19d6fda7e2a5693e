/*
 * Applies a workspace-created event to the Apollo cache, unless the check against the shared
 * transactionIds subject rejects the event first. The workspace is written as its own entry and is
 * also merged into the cached viewer through replaceWorkspace.
 */
package com.obvolin.obvolin.network.event.handlers

import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.extensions.containsNotLatestTransactionForId
import com.obvolin.obvolin.extensions.getViewer
import com.obvolin.obvolin.extensions.replaceWorkspace
import com.obvolin.obvolin.extensions.writeViewer
import com.obvolin.obvolin.extensions.writeWorkspace
import com.obvolin.obvolin.fragment.WorkspaceF
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

class WorkspaceCreateSubscriptionHandler @Inject constructor(
    private val apolloClient: ApolloClient,
    @Named("TransactionIds") private val transactionIds: BehaviorSubject<Map<String, List<String>>>
) {

    fun handleEvent(transactionId: String?, workspace: WorkspaceF) {
        // The check comes first, so a rejected event changes neither the workspace entry nor the
        // viewer.
        if (transactionIds.containsNotLatestTransactionForId(transactionId, workspace.id)) {
            Log.d("WorkspaceCreateSubscriptionHandler", "Skipped, transactionId: $transactionId, task: $workspace")
            return
        }

        apolloClient.writeWorkspace(workspace)

        // With no cached viewer only the standalone workspace write happens, and the viewer update
        // is skipped without error.
        apolloClient.getViewer()?.let { oldViewerData ->
            apolloClient.writeViewer(oldViewerData.replaceWorkspace(workspace))
        }

        Log.d("WorkspaceCreateSubscriptionHandler", "Handled")
    }
}
