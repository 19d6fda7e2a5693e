/*
 * Converts the JSON payload of the attachmentCreated subscription to and from the
 * AttachmentCreatedEventsSubscription model, with one adapter per level of nesting. Data reads the
 * single attachmentCreated field and passes its object to AttachmentCreated, which reads an
 * optional transaction string and an attachment object. Attachment reads no fields of its own: it
 * rewinds to the start of its object and lets the AttachmentF fragment adapter decode all of it.
 * That rewind is why both call sites wrap Attachment with obj(true), which buffers the object so
 * it can be read a second time.
 */
package com.obvolin.obvolin.Attachment.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Attachment.AttachmentCreatedEventsSubscription
import com.obvolin.obvolin.fragment.AttachmentFImpl_ResponseAdapter

object AttachmentCreatedEventsSubscription_ResponseAdapter {
  object Data : Adapter<AttachmentCreatedEventsSubscription.Data> {
    /**
     * selectName returns the position of a matched name in this list, and the when below switches
     * on that index.
     */
    val RESPONSE_NAMES: List<String> = listOf("attachmentCreated")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AttachmentCreatedEventsSubscription.Data {
      var _attachmentCreated: AttachmentCreatedEventsSubscription.AttachmentCreated? = null
      while(true) {
        // The loop ends as soon as selectName yields an index not handled here; opening and
        // closing the object braces is left to the obj() wrapper.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _attachmentCreated = AttachmentCreated.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If attachmentCreated never appeared in the payload, the variable is still null and !!
      // throws NullPointerException.
      return AttachmentCreatedEventsSubscription.Data(
        attachmentCreated = _attachmentCreated!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AttachmentCreatedEventsSubscription.Data,
    ) {
      writer.name("attachmentCreated")
      AttachmentCreated.obj().toJson(writer, customScalarAdapters, value.attachmentCreated)
    }
  }

  object AttachmentCreated : Adapter<AttachmentCreatedEventsSubscription.AttachmentCreated> {
    val RESPONSE_NAMES: List<String> = listOf("transaction", "attachment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AttachmentCreatedEventsSubscription.AttachmentCreated {
      var _transaction: String? = null
      var _attachment: AttachmentCreatedEventsSubscription.Attachment? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and a missing transaction field both leave _transaction null, which the
          // model accepts.
          0 -> _transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _attachment = Attachment.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // transaction passes through as nullable, while a missing attachment makes !! throw.
      return AttachmentCreatedEventsSubscription.AttachmentCreated(
        transaction = _transaction,
        attachment = _attachment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AttachmentCreatedEventsSubscription.AttachmentCreated,
    ) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)

      writer.name("attachment")
      Attachment.obj(true).toJson(writer, customScalarAdapters, value.attachment)
    }
  }

  object Attachment : Adapter<AttachmentCreatedEventsSubscription.Attachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AttachmentCreatedEventsSubscription.Attachment {
      // Moves back to the first field of the buffered object, so the fragment adapter sees every
      // field no matter how far the reader had advanced.
      reader.rewind()
      val attachmentF = AttachmentFImpl_ResponseAdapter.AttachmentF.fromJson(reader,
          customScalarAdapters)
      return AttachmentCreatedEventsSubscription.Attachment(
        attachmentF = attachmentF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AttachmentCreatedEventsSubscription.Attachment,
    ) {
      // Writes the fragment's fields straight into the object opened by the obj(true) wrapper,
      // adding no extra nesting level.
      AttachmentFImpl_ResponseAdapter.AttachmentF.toJson(writer, customScalarAdapters,
          value.attachmentF)
    }
  }
}
