/*
 * Describes a GraphQL subscription that reports deleted chat messages, carrying only the removed
 * message's id and an optional transaction value. The Apollo runtime sends the document under
 * name() and id() and decodes each event through adapter() into Data, ChatMessageDeleted and
 * ChatMessage. With no variables, serializeVariables writes nothing.
 */
package com.obvolin.obvolin.Comments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Comments.adapter.ChatMessageDeletedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Comments.selections.ChatMessageDeletedEventsSubscriptionSelections

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class ChatMessageDeletedEventsSubscription() : Subscription<ChatMessageDeletedEventsSubscription.Data> {
  companion object {
    const val OPERATION_ID: String =
        "dbf19b9f227c2c4e94aad31b649ec94d5f602f82ad4851dc1e75fab01ceeadc7"

    val OPERATION_DOCUMENT: String
      get() = "subscription ChatMessageDeletedEvents { chatMessageDeleted { transaction chatMessage { id } } }"

    const val OPERATION_NAME: String = "ChatMessageDeletedEvents"
  }

  /**
   * Equality depends only on the class because no variables distinguish instances, and hashCode
   * matches it.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> =
      ChatMessageDeletedEventsSubscription_ResponseAdapter.Data.obj()

  /**
   * The root "data" field of the Subscription type carries the selection tree that the runtime
   * uses to map response fields.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Subscription.type
    ).selections(ChatMessageDeletedEventsSubscriptionSelections.__root).build()
  }

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This operation has no variables
  }

  /**
   * Only id is selected for a deleted message, so nothing else about it is available here.
   */
  data class ChatMessage(
    val id: String
  )

  /**
   * transaction may be null, while chatMessage is non-null in every decoded event.
   */
  data class ChatMessageDeleted(
    val transaction: String?,
    val chatMessage: ChatMessage
  )

  data class Data(
    val chatMessageDeleted: ChatMessageDeleted
  ) : Subscription.Data
}
