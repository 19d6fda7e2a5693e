/*
 * Turns BoardViewState into its rawValue string for output, and turns incoming strings back into
 * constants with safeValueOf.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.BoardViewState

object BoardViewState_ResponseAdapter : Adapter<BoardViewState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoardViewState {
    // The !! throws a NullPointerException when the read returns null, so safeValueOf never sees
    // null.
    val rawValue = reader.nextString()!!
    return BoardViewState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BoardViewState,
  ) {
    writer.value(value.rawValue)
  }
}
