/*
 * Parses and writes the linkTag mutation result, a single non-null boolean, as
 * LinkTagMutation.Data through Apollo's JSON reader and writer.
 */
package com.obvolin.obvolin.Tags.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Tags.LinkTagMutation

object LinkTagMutation_ResponseAdapter {
  object Data : Adapter<LinkTagMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
          "linkTag"
          )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkTagMutation.Data {
      var linkTag: Boolean? = null
      while (true) {
        // selectName returning anything but 0 ends the loop after linkTag has been read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> linkTag = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // linkTag is non-null in Data, so a response that omitted it throws here.
      return LinkTagMutation.Data(
        linkTag = linkTag!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: LinkTagMutation.Data
    ) {
      // Only the name and value are written; the caller owns the surrounding object.
      writer.name("linkTag")
      BooleanAdapter.toJson(writer,
          customScalarAdapters, value.linkTag)
    }
  }
}
