/*
 * Takes each app-connection created subscription response as a plain function object. Its invoke
 * neither reads the response nor has any effect.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.AppConnection.AppConnectionCreatedEventsSubscription

object AppConnectionCreatedHandler :
    (ApolloResponse<AppConnectionCreatedEventsSubscription.Data>) -> Unit {
    override fun invoke(response: ApolloResponse<AppConnectionCreatedEventsSubscription.Data>) {}
}
