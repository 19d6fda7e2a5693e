/*
 * Reads and writes the tagCreated subscription payload: Data holds one tagCreated object,
 * TagCreated holds an optional transaction string and a required tag, and Tag hands the tag's
 * whole object to the TagF fragment adapter. Parsing runs from Data to TagCreated to Tag, each
 * level passing the same reader down, and writing follows the same path. Tag is reached only
 * through obj(true), whose buffering lets Tag rewind the reader.
 */
package com.obvolin.obvolin.Tags.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Tags.TagCreatedEventsSubscription
import com.obvolin.obvolin.fragment.TagFImpl_ResponseAdapter

object TagCreatedEventsSubscription_ResponseAdapter {
  object Data : Adapter<TagCreatedEventsSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
          "tagCreated"
          )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagCreatedEventsSubscription.Data {
      var tagCreated: TagCreatedEventsSubscription.TagCreated? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the TagCreated adapter so the nested object is opened before its field
          // loop and closed after it.
          0 -> tagCreated = TagCreated.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TagCreatedEventsSubscription.Data(
        tagCreated = tagCreated!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TagCreatedEventsSubscription.Data
    ) {
      writer.name("tagCreated")
      TagCreated.obj().toJson(writer, customScalarAdapters, value.tagCreated)
    }
  }

  object TagCreated : Adapter<TagCreatedEventsSubscription.TagCreated> {
    val RESPONSE_NAMES: List<String> = listOf(
          "transaction",
          "tag"
          )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagCreatedEventsSubscription.TagCreated {
      var transaction: String? = null
      var tag: TagCreatedEventsSubscription.Tag? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // transaction may be missing or null in the response; it then stays null.
          0 -> transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> tag = Tag.obj(true)
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // tag has no default, so a payload without a tag field fails at the !! below.
      return TagCreatedEventsSubscription.TagCreated(
        transaction = transaction,
        tag = tag!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TagCreatedEventsSubscription.TagCreated
    ) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
      writer.name("tag")
      Tag.obj(true)
          .toJson(writer, customScalarAdapters, value.tag)
    }
  }

  object Tag : Adapter<TagCreatedEventsSubscription.Tag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagCreatedEventsSubscription.Tag {
      // Goes back to the first field of the tag object, which needs the buffered reader that
      // obj(true) supplies, so TagF reads the full object.
      reader.rewind()
      val tagF = TagFImpl_ResponseAdapter.TagF.fromJson(reader, customScalarAdapters)

      return TagCreatedEventsSubscription.Tag(
        tagF = tagF
      )
  }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TagCreatedEventsSubscription.Tag
    ) {
      // TagF writes its fields straight into the object opened by obj(true) in TagCreated.toJson;
      // Tag adds no field name of its own.
      TagFImpl_ResponseAdapter.TagF.toJson(writer, customScalarAdapters, value.tagF)
    }
  }
}
