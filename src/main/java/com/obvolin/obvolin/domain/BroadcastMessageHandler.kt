/*
 * Handles each broadcast message response by logging its GraphQL errors at debug level, then
 * forwarding the message to ViewerRepository.BROADCAST_MESSAGE.
 */
package com.obvolin.obvolin.domain

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.BroadcastMessageSubscription

internal object BroadcastMessageHandler :
    (ApolloResponse<BroadcastMessageSubscription.Data>) -> Unit {
    override fun invoke(response: ApolloResponse<BroadcastMessageSubscription.Data>) {
        Log.d(
            "EventRepository", "Broadcast Message: " + response.errors
        )
        // Null data or a null broadcastMessage emits nothing, so subscribers only get real
        // messages.
        response.data?.broadcastMessage?.let {
            ViewerRepository.BROADCAST_MESSAGE.onNext(it.broadcastMessageF)
        }
    }
}
