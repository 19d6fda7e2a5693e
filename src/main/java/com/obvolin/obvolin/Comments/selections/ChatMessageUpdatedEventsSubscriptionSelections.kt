/*
 * Describes, as Apollo Kotlin compiled selections, the fields the chat-message-updated
 * subscription requests. It has the same shape as the created subscription: a non-null
 * chatMessageUpdated object with a nullable transaction string and a non-null chatMessage whose
 * fields come from the ChatMessageF fragment.
 */
package com.obvolin.obvolin.Comments.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.ChatMessageFSelections
import com.obvolin.obvolin.type.ChatMessageSubscriptionType
import com.obvolin.obvolin.type.ChatMessageType
import com.obvolin.obvolin.type.GraphQLString

object ChatMessageUpdatedEventsSubscriptionSelections {
    /**
     * The fragment is limited to ChatMessageType, the only possible type listed, and it reuses
     * ChatMessageFSelections.__root so that updated messages carry the same fields as created
     * ones.
     */
    private val __chatMessage = listOf(
            CompiledFragment.Builder(
                    typeCondition = "ChatMessageType",
                    possibleTypes = listOf("ChatMessageType")
            )
                    .selections(ChatMessageFSelections.__root)
                    .build()
    )

    private val __chatMessageUpdated = listOf(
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
     * Must stay below __chatMessageUpdated and __chatMessage. Object properties initialise in
     * declaration order, and __root reads both lists when it is built.
     */
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "chatMessageUpdated",
                    type = ChatMessageSubscriptionType.type.notNull()
            )
                    .selections(__chatMessageUpdated)
                    .build()
    )
}
