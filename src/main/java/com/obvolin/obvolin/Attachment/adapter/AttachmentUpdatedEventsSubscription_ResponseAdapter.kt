/*
 * Converts the attachment-updated subscription's JSON to and from
 * AttachmentUpdatedEventsSubscription model objects. Data reads the top-level "attachmentUpdated"
 * object through AttachmentUpdated. AttachmentUpdated reads a nullable "transaction" string and
 * passes the "attachment" object to Attachment. Attachment hands every field to the shared
 * AttachmentF fragment adapter. Reading depends on the attachment object being buffered, because
 * Attachment rewinds to its start; writing follows the same nesting.
 */
package com.obvolin.obvolin.Attachment.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Attachment.AttachmentUpdatedEventsSubscription
import com.obvolin.obvolin.fragment.AttachmentFImpl_ResponseAdapter

object AttachmentUpdatedEventsSubscription_ResponseAdapter {
  object AttachmentUpdated : Adapter<AttachmentUpdatedEventsSubscription.AttachmentUpdated> {
    /**
     * The position in this list is what selectName returns, so 0 reads "transaction" and 1 reads
     * "attachment"; reordering the list swaps which branch handles which key.
     */
    val RESPONSE_NAMES: List<String> = listOf("transaction", "attachment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AttachmentUpdatedEventsSubscription.AttachmentUpdated {
      var transaction: String? = null
      var attachment: AttachmentUpdatedEventsSubscription.Attachment? = null

      // Keys may come in any order; the loop ends once selectName returns anything other than 0 or
      // 1.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the attachment object so that Attachment.fromJson can rewind over it
          // and read it a second time.
          1 -> attachment =
              Attachment.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null "attachment" makes the !! throw, while a missing "transaction" simply
      // stays null.
      return AttachmentUpdatedEventsSubscription.AttachmentUpdated(
        transaction = transaction,
        attachment = attachment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AttachmentUpdatedEventsSubscription.AttachmentUpdated
    ) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
      writer.name("attachment")
      // Attachment.toJson writes the fragment's fields without an object of its own, so the obj
      // wrapper supplies the enclosing object.
      Attachment.obj(true).toJson(writer, customScalarAdapters, value.attachment)
    }
  }

  object Attachment : Adapter<AttachmentUpdatedEventsSubscription.Attachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AttachmentUpdatedEventsSubscription.Attachment {
      // The fragment adapter reads the whole object again from its start
      reader.rewind()
      val attachmentF = AttachmentFImpl_ResponseAdapter.AttachmentF.fromJson(reader,
          customScalarAdapters)
      return AttachmentUpdatedEventsSubscription.Attachment(
        attachmentF = attachmentF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AttachmentUpdatedEventsSubscription.Attachment
    ) {
      AttachmentFImpl_ResponseAdapter.AttachmentF.toJson(writer, customScalarAdapters,
          value.attachmentF)
    }
  }

  object Data : Adapter<AttachmentUpdatedEventsSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf("attachmentUpdated")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AttachmentUpdatedEventsSubscription.Data {
      var attachmentUpdated: AttachmentUpdatedEventsSubscription.AttachmentUpdated? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No buffering is asked for here, since only the nested attachment is rewound.
          0 -> attachmentUpdated =
              AttachmentUpdated.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "attachmentUpdated" never appeared, the !! throws.
      return AttachmentUpdatedEventsSubscription.Data(
        attachmentUpdated = attachmentUpdated!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AttachmentUpdatedEventsSubscription.Data
    ) {
      writer.name("attachmentUpdated")
      AttachmentUpdated.obj().toJson(writer, customScalarAdapters,
          value.attachmentUpdated)
    }
  }
}
