/*
 * Predicate over chat-message-deleted subscription responses. It keeps only responses whose data
 * is non-null, so later steps can dereference data safely.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Comments.ChatMessageDeletedEventsSubscription

object ChatMessageDeletedFilter :
    (ApolloResponse<ChatMessageDeletedEventsSubscription.Data>) -> Boolean {
    override fun invoke(response: ApolloResponse<ChatMessageDeletedEventsSubscription.Data>): Boolean {
        return response.data != null
    }
}
