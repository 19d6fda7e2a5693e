/*
 * Maps a chat-message-deleted response to the deleted message's id; the !! throws when data is
 * null, so such responses must be dropped first.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Comments.ChatMessageDeletedEventsSubscription

internal object ChatMessageDeletedIdMapper :
    (ApolloResponse<ChatMessageDeletedEventsSubscription.Data>) -> String {
    override fun invoke(it: ApolloResponse<ChatMessageDeletedEventsSubscription.Data>): String =
        it.data!!.chatMessageDeleted.chatMessage.id
}
