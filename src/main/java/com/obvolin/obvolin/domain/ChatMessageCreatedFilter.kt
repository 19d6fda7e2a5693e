/*
 * Predicate over chat-message-created subscription responses. It keeps only responses whose data
 * is non-null, so later steps can dereference data safely.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Comments.ChatMessageCreatedEventsSubscription

object ChatMessageCreatedFilter :
    (ApolloResponse<ChatMessageCreatedEventsSubscription.Data>) -> Boolean {
    override fun invoke(response: ApolloResponse<ChatMessageCreatedEventsSubscription.Data>): Boolean {
        return response.data != null
    }
}
