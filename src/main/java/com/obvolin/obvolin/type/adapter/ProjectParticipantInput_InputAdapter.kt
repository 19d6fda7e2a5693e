/*
 * Writes a ProjectParticipantInput into request JSON. "id" is always written, while "email" and
 * "user" are written only when set. Those two are nullable, so each has three outcomes: omitted,
 * explicit null, or a string. Reading is refused.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.ProjectParticipantInput

object ProjectParticipantInput_InputAdapter : Adapter<ProjectParticipantInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectParticipantInput {
    // Input objects are write-only, so parsing one throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProjectParticipantInput,
  ) {
    // NullableStringAdapter lets Present(null) be written as "email":null. This differs from
    // Absent, which leaves the key out, so the server can tell "clear" from "not given".
    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }
    // id is required and is always written between the two optional pairs.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // This follows the same three-way rule as email. For example, Present("u1") writes
    // "user":"u1", Present(null) writes "user":null, and Absent writes nothing.
    if (value.user is Optional.Present) {
      writer.name("user")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.user)
    }
  }
}
