/*
 * Adapts a dots query response into an RxJava SingleSource of its data through dataOrError, so it
 * can serve as a response-to-SingleSource mapping function.
 */
package com.obvolin.obvolin.network.board

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Queries.UserScheduleDotsQuery
import com.obvolin.obvolin.extensions.dataOrError
import io.reactivex.SingleSource

internal object UserScheduleDotsResponseMapper : (ApolloResponse<UserScheduleDotsQuery.Data>) -> SingleSource<UserScheduleDotsQuery.Data> {
    override fun invoke(response: ApolloResponse<UserScheduleDotsQuery.Data>) = response.dataOrError()
}
