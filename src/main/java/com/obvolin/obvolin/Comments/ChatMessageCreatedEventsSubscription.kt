/*
 * Describes a GraphQL subscription that receives newly created chat messages. The Apollo runtime
 * sends the text from document() under name() and id(), and decodes each pushed event through
 * adapter() into Data, then ChatMessageCreated, then ChatMessage, whose fields come from the
 * shared ChatMessageF fragment. The operation takes no variables, so any instance serves every
 * subscriber.
 */
package com.obvolin.obvolin.Comments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Comments.adapter.ChatMessageCreatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Comments.selections.ChatMessageCreatedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.ChatMessageF

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class ChatMessageCreatedEventsSubscription() : Subscription<ChatMessageCreatedEventsSubscription.Data> {
  companion object {
    const val OPERATION_ID: String =
        "7bfbd170931d288c710c098e3bfe7bf96a5b4d14bff895d8372bf1e99341afc9"

    /**
     * UserF and AttachmentF are defined here too because ChatMessageF spreads them, and a spread
     * is only valid when its fragment is defined in the same document.
     */
    val OPERATION_DOCUMENT: String
      get() = "subscription ChatMessageCreatedEvents { chatMessageCreated { transaction chatMessage { ...ChatMessageF } } }  fragment UserF on UserType { id fullName email avatar }  fragment AttachmentF on AttachmentType { id name contentType previews { resolution url } url creator { id fullName email avatar } createdAt meta { durationSec } task { id } scheduledEvent { id } }  fragment ChatMessageF on ChatMessageType { id creator { ...UserF } acl { delete edit } createdAt kind message plainMessage reply { id creator { ...UserF } plainMessage } task { id } scheduledEvent { id } attachments { ...AttachmentF } }"

    const val OPERATION_NAME: String = "ChatMessageCreatedEvents"
  }

  /**
   * With no variables to compare, any two instances are equal, and hashCode agrees by hashing the
   * class alone.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = ChatMessageCreatedEventsSubscription_ResponseAdapter.Data.obj()

  /**
   * The root "data" field of the Subscription type carries the selection tree that the runtime
   * uses to map response fields.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Subscription.type
    ).selections(ChatMessageCreatedEventsSubscriptionSelections.__root).build()
  }

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This operation has no variables
  }

  /**
   * The message's fields are reached through chatMessageF, not declared on this class.
   */
  data class ChatMessage(
    val chatMessageF: ChatMessageF
  )

  /**
   * transaction is nullable, while a decoded event always has a chatMessage.
   */
  data class ChatMessageCreated(
    val transaction: String?,
    val chatMessage: ChatMessage
  )

  data class Data(
    val chatMessageCreated: ChatMessageCreated
  ) : Subscription.Data
}
