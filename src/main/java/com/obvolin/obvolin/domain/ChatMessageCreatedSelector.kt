/*
 * Unwraps a chat-message-created response through chatMessageCreated and chatMessage down to its
 * ChatMessageF fragment.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Comments.ChatMessageCreatedEventsSubscription
import com.obvolin.obvolin.fragment.ChatMessageF

object ChatMessageCreatedSelector :
    (ApolloResponse<ChatMessageCreatedEventsSubscription.Data>) -> ChatMessageF {
    override fun invoke(response: ApolloResponse<ChatMessageCreatedEventsSubscription.Data>): ChatMessageF {
        // Throws NullPointerException when data is null, so responses must first pass
        // ChatMessageCreatedFilter.
        return response.data!!.chatMessageCreated.chatMessage.chatMessageF
    }
}
