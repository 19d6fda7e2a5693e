/*
 * Describes the fields the chat-message-deleted subscription selects. It requests a non-null
 * chatMessageDeleted object with a nullable transaction string and a non-null chatMessage, and
 * takes only the non-null id of chatMessage.
 */
package com.obvolin.obvolin.Comments.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.ChatMessageSubscriptionType
import com.obvolin.obvolin.type.ChatMessageType
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString

object ChatMessageDeletedEventsSubscriptionSelections {
    /**
     * Unlike the created and updated subscriptions in this package, this one selects just the id
     * and not the ChatMessageF fragment.
     */
    private val __chatMessage = listOf(
            CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull()
            )
                    .build()
    )

    private val __chatMessageDeleted = listOf(
            CompiledField.Builder(
                    name = "transaction",
                    type = GraphQLString.type
            )
                    .build(),
            CompiledField.Builder(
                    name = "chatMessage",
                    type = ChatMessageType.type.notNull()
            )
                    .selections(__chatMessage)
                    .build()
    )

    /**
     * Declared after the private lists because object properties initialise in order, so those
     * lists must already be set.
     */
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "chatMessageDeleted",
                    type = ChatMessageSubscriptionType.type.notNull()
            )
                    .selections(__chatMessageDeleted)
                    .build()
    )
}
