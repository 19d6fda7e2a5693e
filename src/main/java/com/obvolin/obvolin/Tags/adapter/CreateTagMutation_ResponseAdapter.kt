/*
 * Converts between the JSON result of the createTag mutation and CreateTagMutation.Data, which
 * carries one non-null boolean, using Apollo's JsonReader and JsonWriter.
 */
package com.obvolin.obvolin.Tags.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Tags.CreateTagMutation

object CreateTagMutation_ResponseAdapter {
  object Data : Adapter<CreateTagMutation.Data> {
    /**
     * Position in this list is the index selectName returns, so 0 stands for createTag.
     */
    val RESPONSE_NAMES: List<String> = listOf(
          "createTag"
          )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTagMutation.Data {
      var createTag: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createTag = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // createTag stays null unless the field was read, so a response without it throws at the !!.
      return CreateTagMutation.Data(
        createTag = createTag!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CreateTagMutation.Data
    ) {
      // Beginning and ending the enclosing JSON object is left to the caller.
      writer.name("createTag")
      BooleanAdapter.toJson(writer,
          customScalarAdapters, value.createTag)
    }
  }
}
