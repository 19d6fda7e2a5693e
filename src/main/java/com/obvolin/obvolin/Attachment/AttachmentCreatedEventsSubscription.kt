/*
 * Defines a GraphQL subscription with no variables that receives events about newly created
 * attachments. The client sends the operation using id, document and name. It decodes each pushed
 * payload through the response adapter into Data, which nests AttachmentCreated and then an
 * Attachment holding the shared AttachmentF fragment. rootField exposes the same selection tree
 * for cache use, so the document, selections and adapter must all list matching fields.
 */
package com.obvolin.obvolin.Attachment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Attachment.adapter.AttachmentCreatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Attachment.selections.AttachmentCreatedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.AttachmentF

class AttachmentCreatedEventsSubscription : Subscription<AttachmentCreatedEventsSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the Data adapter so that it reads the payload from a JSON object.
   */
  override fun adapter(): Adapter<Data> = AttachmentCreatedEventsSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", com.obvolin.obvolin.type.Subscription.type)
        .selections(AttachmentCreatedEventsSubscriptionSelections.__root).build()
  }

  /**
   * Writes nothing because the operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * With no variables, every instance describes the same request, so equality and the hash depend
   * only on the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val attachmentCreated: AttachmentCreated
  ) : Subscription.Data

  /**
   * transaction may be null in an event, but attachment is declared non-null.
   */
  data class AttachmentCreated(
    val transaction: String?,
    val attachment: Attachment
  )

  data class Attachment(
    val attachmentF: AttachmentF
  )

  companion object {
    const val OPERATION_ID: String =
        "6c4cf407f768b4ce4634c643913f109c37b4095f436ba6f262407718326622c3"

    /**
     * Appends the AttachmentF fragment definition after the operation so the server can expand the
     * spread; any field change here needs the matching change in the adapter and selections.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "subscription AttachmentCreatedEvents { attachmentCreated { transaction attachment { ...AttachmentF } } }  fragment AttachmentF on AttachmentType { id name contentType previews { resolution url } url creator { id fullName email avatar } createdAt meta { durationSec } task { id } scheduledEvent { id } }"

    const val OPERATION_NAME: String = "AttachmentCreatedEvents"
  }
}
