/*
 * Converts the tagDeleted subscription payload between JSON and TagDeletedEventsSubscription
 * types. Parsing descends from Data to the tagDeleted object, whose optional transaction string
 * and required tag are read next; the tag object is then handed whole to the TagF fragment
 * adapter. Serialising walks the same chain in the same order, writing transaction before tag. Tag
 * relies on TagDeleted calling it through obj(true), since only a buffered reader can be rewound.
 */
package com.obvolin.obvolin.Tags.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Tags.TagDeletedEventsSubscription
import com.obvolin.obvolin.fragment.TagFImpl_ResponseAdapter

object TagDeletedEventsSubscription_ResponseAdapter {
  object Data : Adapter<TagDeletedEventsSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
          "tagDeleted"
          )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagDeletedEventsSubscription.Data {
      var tagDeleted: TagDeletedEventsSubscription.TagDeleted? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any selectName result other than 0 ends the loop, so only tagDeleted is taken from
          // this level.
          0 -> tagDeleted = TagDeleted.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TagDeletedEventsSubscription.Data(
        tagDeleted = tagDeleted!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TagDeletedEventsSubscription.Data
    ) {
      writer.name("tagDeleted")
      // Writes just the field name and nested object; the outer object belongs to the caller.
      TagDeleted.obj().toJson(writer, customScalarAdapters, value.tagDeleted)
    }
  }

  object TagDeleted : Adapter<TagDeletedEventsSubscription.TagDeleted> {
    val RESPONSE_NAMES: List<String> = listOf(
          "transaction",
          "tag"
          )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagDeletedEventsSubscription.TagDeleted {
      var transaction: String? = null
      var tag: TagDeletedEventsSubscription.Tag? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffering via obj(true) keeps the whole tag object readable again for Tag.
          1 -> tag = Tag.obj(true)
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // transaction may come back null, but a missing tag throws at tag!!.
      return TagDeletedEventsSubscription.TagDeleted(
        transaction = transaction,
        tag = tag!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TagDeletedEventsSubscription.TagDeleted
    ) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
      writer.name("tag")
      Tag.obj(true)
          .toJson(writer, customScalarAdapters, value.tag)
    }
  }

  object Tag : Adapter<TagDeletedEventsSubscription.Tag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagDeletedEventsSubscription.Tag {
      // Restarts reading at the beginning of the buffered tag object, so the fragment adapter
      // receives every field rather than only those after the current position.
      reader.rewind()
      val tagF = TagFImpl_ResponseAdapter.TagF.fromJson(reader, customScalarAdapters)

      return TagDeletedEventsSubscription.Tag(
        tagF = tagF
      )
  }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TagDeletedEventsSubscription.Tag
    ) {
      TagFImpl_ResponseAdapter.TagF.toJson(writer, customScalarAdapters, value.tagF)
    }
  }
}
