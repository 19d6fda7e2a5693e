/*
 * Converts the support mutation response {"support": <boolean>} to and from SupportMutation.Data.
 * fromJson takes the boolean at index 0 of selectName and ends the loop on any other result.
 */
package com.obvolin.obvolin.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.SupportMutation

public object SupportMutation_ResponseAdapter {
  public object Data : Adapter<SupportMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "support"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SupportMutation.Data {
      var _support: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _support = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing support key makes the !! throw NullPointerException. For {"support":false}, the
      // result is Data(support = false).
      return SupportMutation.Data(
        support = _support!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SupportMutation.Data
    ) {
      writer.name("support")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.support)
    }
  }
}
