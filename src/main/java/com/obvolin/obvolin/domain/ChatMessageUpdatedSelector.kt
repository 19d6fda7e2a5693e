/*
 * Unwraps a chat-message-updated response through chatMessageUpdated and chatMessage down to its
 * ChatMessageF fragment.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Comments.ChatMessageUpdatedEventsSubscription
import com.obvolin.obvolin.fragment.ChatMessageF

object ChatMessageUpdatedSelector :
    (ApolloResponse<ChatMessageUpdatedEventsSubscription.Data>) -> ChatMessageF {
    override fun invoke(response: ApolloResponse<ChatMessageUpdatedEventsSubscription.Data>): ChatMessageF {
        // Throws NullPointerException when data is null, so responses must first pass
        // ChatMessageUpdatedFilter.
        return response.data!!.chatMessageUpdated.chatMessage.chatMessageF
    }
}
