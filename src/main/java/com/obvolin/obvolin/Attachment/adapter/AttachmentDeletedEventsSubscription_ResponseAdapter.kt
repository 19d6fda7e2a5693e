/*
 * Reads and writes the JSON payload of the attachmentDeleted subscription as
 * AttachmentDeletedEventsSubscription values. Decoding runs from Data, through AttachmentDeleted,
 * down to Attachment, and each level opens one JSON object via its obj() wrapper.
 * AttachmentDeleted collects a nullable transaction string and a required attachment. Attachment
 * defers entirely to the AttachmentF fragment adapter after rewinding the reader. Because of that
 * rewind, AttachmentDeleted wraps Attachment with obj(true) when reading and when writing, so the
 * attachment object is held in memory rather than streamed.
 */
package com.obvolin.obvolin.Attachment.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Attachment.AttachmentDeletedEventsSubscription
import com.obvolin.obvolin.fragment.AttachmentFImpl_ResponseAdapter

object AttachmentDeletedEventsSubscription_ResponseAdapter {
  object Data : Adapter<AttachmentDeletedEventsSubscription.Data> {
    /**
     * The index selectName reports for a matched field is its position here; 0 is
     * attachmentDeleted.
     */
    val RESPONSE_NAMES: List<String> = listOf("attachmentDeleted")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AttachmentDeletedEventsSubscription.Data {
      var _attachmentDeleted: AttachmentDeletedEventsSubscription.AttachmentDeleted? = null
      // Keeps reading until selectName reports a name outside this list, which falls to the else
      // branch and breaks.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _attachmentDeleted = AttachmentDeleted.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // !! throws NullPointerException when attachmentDeleted was absent, so a payload without it
      // fails to decode.
      return AttachmentDeletedEventsSubscription.Data(
        attachmentDeleted = _attachmentDeleted!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AttachmentDeletedEventsSubscription.Data,
    ) {
      writer.name("attachmentDeleted")
      AttachmentDeleted.obj().toJson(writer, customScalarAdapters,
          value.attachmentDeleted)
    }
  }

  object AttachmentDeleted :
      Adapter<AttachmentDeletedEventsSubscription.AttachmentDeleted> {
    /**
     * Index 0 is transaction and index 1 is attachment, matching the branches of the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("transaction", "attachment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AttachmentDeletedEventsSubscription.AttachmentDeleted {
      var _transaction: String? = null
      var _attachment: AttachmentDeletedEventsSubscription.Attachment? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter maps a JSON null to null, and the variable also stays null if
          // the field is never seen.
          0 -> _transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _attachment = Attachment.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only attachment is required: a payload with just an attachment object yields transaction =
      // null, while one missing attachment throws at !!.
      return AttachmentDeletedEventsSubscription.AttachmentDeleted(
        transaction = _transaction,
        attachment = _attachment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AttachmentDeletedEventsSubscription.AttachmentDeleted,
    ) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)

      writer.name("attachment")
      Attachment.obj(true).toJson(writer, customScalarAdapters, value.attachment)
    }
  }

  object Attachment : Adapter<AttachmentDeletedEventsSubscription.Attachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AttachmentDeletedEventsSubscription.Attachment {
      // rewind returns to the start of the buffered attachment object, so AttachmentF reads every
      // field from the beginning.
      reader.rewind()
      val attachmentF = AttachmentFImpl_ResponseAdapter.AttachmentF.fromJson(reader,
          customScalarAdapters)
      return AttachmentDeletedEventsSubscription.Attachment(
        attachmentF = attachmentF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AttachmentDeletedEventsSubscription.Attachment,
    ) {
      // Emits only the fragment's fields inside the enclosing object, mirroring fromJson, which
      // reads the whole object through AttachmentF.
      AttachmentFImpl_ResponseAdapter.AttachmentF.toJson(writer, customScalarAdapters,
          value.attachmentF)
    }
  }
}
