/*
 * Logs the whole Apollo response of a timeblock update mutation at debug level under the
 * TaskDetailsViewModel tag, without reading or changing it.
 */
package com.obvolin.obvolin.ui.task.details

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Timeblock.UpdateTimeblockMutation

private object TaskDetailsViewModelTimeblockUpdated : (ApolloResponse<UpdateTimeblockMutation.Data>) -> Unit {

    override fun invoke(
        response: ApolloResponse<UpdateTimeblockMutation.Data>,
    ) {
        Log.d("TaskDetailsViewModel", "Timeblock Updated: $response")
    }
}
