/*
 * Logs the full response of a successful timeblock creation at debug level under the
 * TaskDetailsViewModel tag, with no state change.
 */
package com.obvolin.obvolin.ui.task.details

import android.util.Log

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Timeblock.CreateTimeblockMutation

internal object TimeblockCreatedLogger : (ApolloResponse<CreateTimeblockMutation.Data>) -> Unit {
    override fun invoke(response: ApolloResponse<CreateTimeblockMutation.Data>) {
        Log.d("TaskDetailsViewModel", "Timeblock Created: $response")
    }
}
