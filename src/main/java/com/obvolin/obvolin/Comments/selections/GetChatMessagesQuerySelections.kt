/*
 * Describes the shape of the getChatMessages query: a non-null getChatMessages object, called with
 * the input variable, that holds a chatMessages list and an optional timestamp. Each list entry
 * takes its fields from the ChatMessageF fragment. The nullability here matches
 * GetChatMessagesQuery_ResponseAdapter, which reads nullable list elements, requires the list with
 * !!, and reads the timestamp as any nullable value.
 */
package com.obvolin.obvolin.Comments.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.ChatMessageFSelections
import com.obvolin.obvolin.type.ChatMessageBatchType
import com.obvolin.obvolin.type.ChatMessageType
import com.obvolin.obvolin.type.Date

object GetChatMessagesQuerySelections {
    private val __chatMessages = listOf(
            CompiledFragment.Builder(
                    typeCondition = "ChatMessageType",
                    possibleTypes = listOf("ChatMessageType")
            )
                    .selections(ChatMessageFSelections.__root)
                    .build()
    )

    private val __getChatMessages = listOf(
            CompiledField.Builder(
                    name = "chatMessages",
                    type = ChatMessageType.type.list().notNull()
            )
                    .selections(__chatMessages)
                    .build(),
            CompiledField.Builder(
                    name = "timestamp",
                    type = Date.type
            )
                    .build()
    )

    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "getChatMessages",
                    type = ChatMessageBatchType.type.notNull()
            )
                    .arguments(listOf(
                            CompiledArgument.Builder("input", CompiledVariable("input")).build()
                    ))
                    .selections(__getChatMessages)
                    .build()
    )
}
