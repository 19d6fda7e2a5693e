/*
 * Defines a variable-free GraphQL subscription that delivers attachment-deletion events. id,
 * document and name identify the request sent to the server. Each incoming payload is parsed by
 * the response adapter into Data, then AttachmentDeleted, then Attachment, which carries the
 * shared AttachmentF fields. rootField gives the selection tree rooted at the Subscription type,
 * and it has to agree with both the document text and the adapter.
 */
package com.obvolin.obvolin.Attachment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Attachment.adapter.AttachmentDeletedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Attachment.selections.AttachmentDeletedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.AttachmentF

class AttachmentDeletedEventsSubscription : Subscription<AttachmentDeletedEventsSubscription.Data>
    {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() lets the nested Data adapter read the payload as a JSON object.
   */
  override fun adapter(): Adapter<Data> = AttachmentDeletedEventsSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", com.obvolin.obvolin.type.Subscription.type)
        .selections(AttachmentDeletedEventsSubscriptionSelections.__root).build()
  }

  /**
   * Left empty since the subscription takes no arguments.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Any two instances are interchangeable because none carry variables, so only the runtime class
   * matters here and in hashCode.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val attachmentDeleted: AttachmentDeleted
  ) : Subscription.Data

  /**
   * The nullable transaction can be absent in a deletion event, while attachment has a non-null
   * type.
   */
  data class AttachmentDeleted(
    val transaction: String?,
    val attachment: Attachment
  )

  data class Attachment(
    val attachmentF: AttachmentF
  )

  companion object {
    const val OPERATION_ID: String =
        "198c55ca932680f86a9045a57ee21e4d0897f217ef0deebccf9a1be6986a8ee3"

    /**
     * Includes the AttachmentF fragment after the subscription so the spread resolves on the
     * server; keep it in step with the selections and the response adapter.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "subscription AttachmentDeletedEvents { attachmentDeleted { transaction attachment { ...AttachmentF } } }  fragment AttachmentF on AttachmentType { id name contentType previews { resolution url } url creator { id fullName email avatar } createdAt meta { durationSec } task { id } scheduledEvent { id } }"

    const val OPERATION_NAME: String = "AttachmentDeletedEvents"
  }
}
