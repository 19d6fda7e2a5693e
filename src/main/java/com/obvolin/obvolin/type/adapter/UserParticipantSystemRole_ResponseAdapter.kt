/*
 * Converts UserParticipantSystemRole to and from a JSON string. TeamParticipantInput_InputAdapter
 * also uses this toJson to write its required role key as the rawValue.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.UserParticipantSystemRole

object UserParticipantSystemRole_ResponseAdapter : Adapter<UserParticipantSystemRole> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserParticipantSystemRole {
    // The !! throws a NullPointerException if nextString returns null, so the returned role is
    // never null.
    val rawValue = reader.nextString()!!
    return UserParticipantSystemRole.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserParticipantSystemRole,
  ) {
    writer.value(value.rawValue)
  }
}
