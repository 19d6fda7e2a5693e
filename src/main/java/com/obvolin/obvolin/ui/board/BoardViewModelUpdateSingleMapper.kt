/*
 * Reduces an Apollo timeblock update response to a single success flag.
 */
package com.obvolin.obvolin.ui.board

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Timeblock.UpdateTimeblockMutation

internal object BoardViewModelUpdateSingleMapper :
    (ApolloResponse<UpdateTimeblockMutation.Data>) -> Boolean {
    override fun invoke(response: ApolloResponse<UpdateTimeblockMutation.Data>): Boolean {
        val data = response.data

        // Null data yields false instead of throwing. True comes back only when the data reports
        // updateTimeblock as true.
        return data != null && data.updateTimeblock
    }
}
