/*
 * Callback for an UpdateTaskMutation response that discards the response, so a finished update
 * causes no further state change here.
 */
package com.obvolin.obvolin.ui.task.details

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Task.UpdateTaskMutation

internal object ClearedUpdateSuccessIgnorer : (ApolloResponse<UpdateTaskMutation.Data>) -> Unit {
    override fun invoke(response: ApolloResponse<UpdateTaskMutation.Data>) {
        // ignore
    }
}
