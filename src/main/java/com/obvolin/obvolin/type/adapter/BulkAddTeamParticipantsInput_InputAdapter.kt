/*
 * Serializes a BulkAddTeamParticipantsInput, whose single member ops is a list of
 * AddTeamParticipantsInput objects written by that type's own input adapter.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.type.BulkAddTeamParticipantsInput

object BulkAddTeamParticipantsInput_InputAdapter : Adapter<BulkAddTeamParticipantsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BulkAddTeamParticipantsInput {
    // Only the write direction is supported for input objects, so reading throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BulkAddTeamParticipantsInput,
  ) {
    writer.name("ops")
    // obj() brackets each element's field pairs with beginObject/endObject, and list() wraps them
    // in a JSON array. Two ops give [{...},{...}], and an empty list gives [].
    AddTeamParticipantsInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.ops)
  }
}
