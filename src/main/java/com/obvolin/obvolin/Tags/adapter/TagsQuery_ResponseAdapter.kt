/*
 * Converts the JSON response of TagsQuery into TagsQuery.Data and back. Data handles the "tags"
 * array, whose elements are non-null. Tag stores each element as a wrapper whose fields are read
 * and written only by the TagF fragment adapter. obj(true) makes Data buffer each element, which
 * the rewind in Tag depends on.
 */
package com.obvolin.obvolin.Tags.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Tags.TagsQuery
import com.obvolin.obvolin.fragment.TagFImpl_ResponseAdapter

object TagsQuery_ResponseAdapter {
  object Data : Adapter<TagsQuery.Data> {
    val RESPONSE_NAMES = listOf<String>("tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TagsQuery.Data {
      var _tags: List<TagsQuery.Tag>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The array is read from the inside out: obj(true) buffers each element object, and
          // list() reads the surrounding array. There is no nullable(), so a null element is not
          // accepted. A selectName result of anything other than 0 ends the loop.
          0 -> _tags = Tag.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "tags" never appears, _tags is still null here and the !! throws a
      // NullPointerException.
      return TagsQuery.Data(
        tags = _tags!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TagsQuery.Data
    ) {
      writer.name("tags")
      Tag.obj(true).list().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  object Tag : Adapter<TagsQuery.Tag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TagsQuery.Tag {
      // Resets the buffered reader to the first field of this object so that TagF reads the
      // complete object.
      reader.rewind()
      val tagF = TagFImpl_ResponseAdapter.TagF.fromJson(reader, customScalarAdapters)
      return TagsQuery.Tag(
        tagF = tagF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TagsQuery.Tag
    ) {
      // The object itself is opened and closed by the obj wrapper in Data, so only the fragment's
      // fields are written here.
      TagFImpl_ResponseAdapter.TagF.toJson(writer, customScalarAdapters, value.tagF)
    }
  }
}
