/*
 * Converts the ping mutation response {"ping": <boolean>} to and from PingMutation.Data. fromJson
 * walks the keys with selectName, keeps the boolean found at index 0, and stops at any other
 * result.
 */
package com.obvolin.obvolin.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.PingMutation

public object PingMutation_ResponseAdapter {
  public object Data : Adapter<PingMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "ping"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PingMutation.Data {
      var _ping: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ping = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes a missing ping key fail with NullPointerException. For {"ping":true}, the
      // result is Data(ping = true).
      return PingMutation.Data(
        ping = _ping!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PingMutation.Data
    ) {
      writer.name("ping")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.ping)
    }
  }
}
