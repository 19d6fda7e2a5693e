/*
 * Describes a GraphQL subscription that receives edited chat messages. The Apollo runtime sends
 * the text from document() under name() and id() and decodes each event through adapter() into
 * Data, ChatMessageUpdated and ChatMessage. The message arrives as the full ChatMessageF fragment,
 * the same shape the created-message subscription uses, so one handler can process both. The
 * operation has no variables, so all instances are interchangeable.
 */
package com.obvolin.obvolin.Comments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Comments.adapter.ChatMessageUpdatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Comments.selections.ChatMessageUpdatedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.ChatMessageF

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class ChatMessageUpdatedEventsSubscription() : Subscription<ChatMessageUpdatedEventsSubscription.Data> {
  companion object {
    const val OPERATION_ID: String =
        "10488a35f364485db3b056cef461ded9733220c57abad10db0820d2848c2aef4"

    /**
     * The UserF and AttachmentF definitions are included because ChatMessageF spreads them, and a
     * spread is only valid when its fragment is defined in the same document.
     */
    val OPERATION_DOCUMENT: String
      get() = "subscription ChatMessageUpdatedEvents { chatMessageUpdated { transaction chatMessage { ...ChatMessageF } } }  fragment UserF on UserType { id fullName email avatar }  fragment AttachmentF on AttachmentType { id name contentType previews { resolution url } url creator { id fullName email avatar } createdAt meta { durationSec } task { id } scheduledEvent { id } }  fragment ChatMessageF on ChatMessageType { id creator { ...UserF } acl { delete edit } createdAt kind message plainMessage reply { id creator { ...UserF } plainMessage } task { id } scheduledEvent { id } attachments { ...AttachmentF } }"

    const val OPERATION_NAME: String = "ChatMessageUpdatedEvents"
  }

  /**
   * Equality is by class alone since there are no variables, and hashCode hashes only the class to
   * match.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> =
      ChatMessageUpdatedEventsSubscription_ResponseAdapter.Data.obj()

  /**
   * The root "data" field of the Subscription type carries the selection tree that the runtime
   * uses to map response fields.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Subscription.type
    ).selections(ChatMessageUpdatedEventsSubscriptionSelections.__root).build()
  }

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This operation has no variables
  }

  /**
   * The updated message's fields are read through chatMessageF, not declared here.
   */
  data class ChatMessage(
    val chatMessageF: ChatMessageF
  )

  /**
   * transaction is nullable, while chatMessage is always present once decoded.
   */
  data class ChatMessageUpdated(
    val transaction: String?,
    val chatMessage: ChatMessage
  )

  data class Data(
    val chatMessageUpdated: ChatMessageUpdated
  ) : Subscription.Data
}
