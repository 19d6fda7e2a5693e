/*
 * Reads and writes the SetLastReferenceMutation response data, whose only field is a required
 * Boolean under setLastReference; reading fills a local from the matching key and then builds the
 * Data.
 */
package com.obvolin.obvolin.User.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.User.SetLastReferenceMutation

object SetLastReferenceMutation_ResponseAdapter {

  object Data : Adapter<SetLastReferenceMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("setLastReference")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetLastReferenceMutation.Data {
      var _setLastReference: Boolean? = null
      while (true) {
        // Index 0 is the only match in the one-name list, so a repeated key just overwrites the
        // earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _setLastReference = BooleanAdapter
            .fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // A response without setLastReference makes !! throw here.
      return SetLastReferenceMutation.Data(
        setLastReference = _setLastReference!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetLastReferenceMutation.Data,
    ) {
      writer.name("setLastReference")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.setLastReference)
    }
  }
}
