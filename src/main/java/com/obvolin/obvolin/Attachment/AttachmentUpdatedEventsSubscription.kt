/*
 * Defines a GraphQL subscription without variables for attachment-update events. The client sends
 * the operation using id, document and name. Responses decode through the response adapter into
 * Data, which nests AttachmentUpdated and an Attachment wrapping the shared AttachmentF fragment.
 * rootField reuses the selection tree for cache purposes, so the query string, selections and
 * adapter must describe the same fields.
 */
package com.obvolin.obvolin.Attachment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Attachment.adapter.AttachmentUpdatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Attachment.selections.AttachmentUpdatedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.AttachmentF

class AttachmentUpdatedEventsSubscription : Subscription<AttachmentUpdatedEventsSubscription.Data>
    {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() adapts the Data adapter so that it reads a JSON object payload.
   */
  override fun adapter(): Adapter<Data> = AttachmentUpdatedEventsSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", com.obvolin.obvolin.type.Subscription.type)
        .selections(AttachmentUpdatedEventsSubscriptionSelections.__root).build()
  }

  /**
   * No variables exist, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Instances hold no state, so equality, and hashCode below, compare only the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val attachmentUpdated: AttachmentUpdated
  ) : Subscription.Data

  /**
   * transaction is nullable in update events; attachment is declared non-null.
   */
  data class AttachmentUpdated(
    val transaction: String?,
    val attachment: Attachment
  )

  data class Attachment(
    val attachmentF: AttachmentF
  )

  companion object {
    const val OPERATION_ID: String =
        "bf9dd510f98479d3b00c294f1231e84cb2d5d6ee7ee4b5eaea676ed7070920c6"

    /**
     * The trailing AttachmentF definition lets the server expand the spread; changing its fields
     * requires the matching edits in the adapter and selections.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "subscription AttachmentUpdatedEvents { attachmentUpdated { transaction attachment { ...AttachmentF } } }  fragment AttachmentF on AttachmentType { id name contentType previews { resolution url } url creator { id fullName email avatar } createdAt meta { durationSec } task { id } scheduledEvent { id } }"

    const val OPERATION_NAME: String = "AttachmentUpdatedEvents"
  }
}
