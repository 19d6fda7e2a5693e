/*
 * Reads and writes the tagUpdated subscription payload in three nested steps: Data picks out
 * tagUpdated, TagUpdated reads an optional transaction and a required tag, and Tag delegates the
 * tag's fields to the TagF fragment adapter. The same JsonReader or JsonWriter passes through
 * every level, so each adapter works inside the object its caller opened. Tag.fromJson rewinds the
 * reader, which works because TagUpdated reaches it through obj(true).
 */
package com.obvolin.obvolin.Tags.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Tags.TagUpdatedEventsSubscription
import com.obvolin.obvolin.fragment.TagFImpl_ResponseAdapter

object TagUpdatedEventsSubscription_ResponseAdapter {
  object Data : Adapter<TagUpdatedEventsSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
          "tagUpdated"
          )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagUpdatedEventsSubscription.Data {
      var tagUpdated: TagUpdatedEventsSubscription.TagUpdated? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // tagUpdated is required: if the payload lacks it, the variable stays null and the !!
          // below throws.
          0 -> tagUpdated = TagUpdated.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TagUpdatedEventsSubscription.Data(
        tagUpdated = tagUpdated!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TagUpdatedEventsSubscription.Data
    ) {
      writer.name("tagUpdated")
      TagUpdated.obj().toJson(writer, customScalarAdapters, value.tagUpdated)
    }
  }

  object TagUpdated : Adapter<TagUpdatedEventsSubscription.TagUpdated> {
    val RESPONSE_NAMES: List<String> = listOf(
          "transaction",
          "tag"
          )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagUpdatedEventsSubscription.TagUpdated {
      var transaction: String? = null
      var tag: TagUpdatedEventsSubscription.Tag? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null here, leaving transaction null.
          0 -> transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> tag = Tag.obj(true)
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TagUpdatedEventsSubscription.TagUpdated(
        transaction = transaction,
        tag = tag!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TagUpdatedEventsSubscription.TagUpdated
    ) {
      // Both names are always written, so transaction appears even when its value is null.
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
      writer.name("tag")
      Tag.obj(true)
          .toJson(writer, customScalarAdapters, value.tag)
    }
  }

  object Tag : Adapter<TagUpdatedEventsSubscription.Tag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagUpdatedEventsSubscription.Tag {
      // The buffered reader from obj(true) can return to the first field of the tag object,
      // letting TagF parse it from the start.
      reader.rewind()
      val tagF = TagFImpl_ResponseAdapter.TagF.fromJson(reader, customScalarAdapters)

      return TagUpdatedEventsSubscription.Tag(
        tagF = tagF
      )
  }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TagUpdatedEventsSubscription.Tag
    ) {
      // No name or object markers are written here; the enclosing tag object comes from obj(true)
      // in TagUpdated.toJson.
      TagFImpl_ResponseAdapter.TagF.toJson(writer, customScalarAdapters, value.tagF)
    }
  }
}
