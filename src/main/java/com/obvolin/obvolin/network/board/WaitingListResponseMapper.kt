/*
 * Does the same for waiting list responses: dataOrError turns the Apollo response into an RxJava
 * SingleSource of WaitingListQuery data.
 */
package com.obvolin.obvolin.network.board

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Queries.WaitingListQuery
import com.obvolin.obvolin.extensions.dataOrError
import io.reactivex.SingleSource

internal object WaitingListResponseMapper : (ApolloResponse<WaitingListQuery.Data>) -> SingleSource<WaitingListQuery.Data> {
    override fun invoke(response: ApolloResponse<WaitingListQuery.Data>) = response.dataOrError()
}
