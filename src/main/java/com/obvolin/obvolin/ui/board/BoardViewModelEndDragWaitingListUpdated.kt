/*
 * Logs the whole Apollo response of a waiting-list timeblock update. Unlike
 * BoardViewModelUpdateSingleMapper, it does not check data or reduce the response to a success
 * flag.
 */
package com.obvolin.obvolin.ui.board

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Timeblock.UpdateTimeblockMutation

internal object BoardViewModelEndDragWaitingListUpdated :
    (ApolloResponse<UpdateTimeblockMutation.Data>) -> Unit {
    override fun invoke(response: ApolloResponse<UpdateTimeblockMutation.Data>) {
        Log.d("BoardViewModel", "Timeblock Updated: $response")
    }
}
