/*
 * Converts the unlinkTag mutation's response data between JSON and UnlinkTagMutation.Data, which
 * holds one Boolean. fromJson reads names without opening an object, so the reader must already be
 * inside the data object; toJson likewise writes only the name and value.
 */
package com.obvolin.obvolin.Tags.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Tags.UnlinkTagMutation

object UnlinkTagMutation_ResponseAdapter {
  object Data : Adapter<UnlinkTagMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("unlinkTag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnlinkTagMutation.Data {
      // Stays null until the unlinkTag key is read; if the loop ends without it, the !! below
      // throws NullPointerException.
      var _unlinkTag: kotlin.Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _unlinkTag = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else ->
            return UnlinkTagMutation.Data(
              unlinkTag = _unlinkTag!!
            )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UnlinkTagMutation.Data,
    ) {
      writer.name("unlinkTag")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.unlinkTag)
    }
  }
}
