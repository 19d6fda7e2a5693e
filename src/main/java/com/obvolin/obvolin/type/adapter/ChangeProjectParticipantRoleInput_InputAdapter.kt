/*
 * Writes a participant role change as GraphQL variable fields. projectId and role are always
 * written, while participantId and userId are written only when their Optional is Present.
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
import com.obvolin.obvolin.type.ChangeProjectParticipantRoleInput

object ChangeProjectParticipantRoleInput_InputAdapter : Adapter<ChangeProjectParticipantRoleInput> {
  /**
   * Always throws, since this input is only sent and never parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeProjectParticipantRoleInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeProjectParticipantRoleInput) {
    // participantId and userId are each optional on their own, and nothing here requires one of
    // them to be present, so an input with both Absent writes only projectId and role.
    if (value.participantId is Optional.Present) {
      writer.name("participantId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.participantId)
    }
    writer.name("projectId")
    StringAdapter.toJson(writer, customScalarAdapters, value.projectId)
    // role is non-nullable, so it goes straight to the enum's adapter with no nullable() or
    // present() wrapping.
    writer.name("role")
    UserParticipantSystemRole_ResponseAdapter.toJson(writer, customScalarAdapters, value.role)
    if (value.userId is Optional.Present) {
      writer.name("userId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.userId)
    }
  }
}
