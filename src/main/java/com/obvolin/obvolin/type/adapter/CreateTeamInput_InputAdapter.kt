/*
 * Writes a CreateTeamInput with id, name, participants and workspace always present, and settings
 * only when supplied. Nested objects use their own input adapters, wrapped with obj().
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.CreateTeamInput

object CreateTeamInput_InputAdapter : Adapter<CreateTeamInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTeamInput {
    // This input is never decoded, so the read path throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateTeamInput,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("participants")
    // Each participant becomes its own JSON object inside an array. An empty participants list
    // still writes "participants":[].
    TeamParticipantInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.participants)
    // Absent settings omit the key. Present(null) writes "settings": null through nullable(), and
    // a present value writes a nested object through TeamSettingsInput_InputAdapter.
    if (value.settings is Optional.Present) {
      writer.name("settings")
      TeamSettingsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.settings)
    }
    writer.name("workspace")
    StringAdapter.toJson(writer, customScalarAdapters, value.workspace)
  }
}
