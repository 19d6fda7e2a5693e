/*
 * Predicate over chat-message-updated subscription responses. It keeps only responses whose data
 * is non-null, so later steps can dereference data safely.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Comments.ChatMessageUpdatedEventsSubscription

object ChatMessageUpdatedFilter :
    (ApolloResponse<ChatMessageUpdatedEventsSubscription.Data>) -> Boolean {
    override fun invoke(response: ApolloResponse<ChatMessageUpdatedEventsSubscription.Data>): Boolean {
        return response.data != null
    }
}
