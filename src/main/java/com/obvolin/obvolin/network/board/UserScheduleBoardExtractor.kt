/*
 * Pulls the board out of a user schedule query response and yields null when the response has no
 * data or no board.
 */
package com.obvolin.obvolin.network.board

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Queries.UserScheduleQuery

internal object UserScheduleBoardExtractor : Function1<ApolloResponse<UserScheduleQuery.Data>, UserScheduleQuery.Board?> {
    override fun invoke(response: ApolloResponse<UserScheduleQuery.Data>): UserScheduleQuery.Board? {
        return response.data?.board
    }
}
