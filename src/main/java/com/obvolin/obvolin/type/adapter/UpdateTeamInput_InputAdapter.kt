/*
 * Writes an UpdateTeamInput as request JSON. id is always written, and name and settings are
 * written only when they are Present. settings is nested as an object through the team settings
 * adapter, and fromJson always throws.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.UpdateTeamInput

object UpdateTeamInput_InputAdapter : Adapter<UpdateTeamInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTeamInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateTeamInput,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.name is Optional.Present) {
      writer.name("name")
      // present() sits over the non-null StringAdapter, so a Present name is written as a string,
      // and Absent is the only way to leave the key out.
      StringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
    if (value.settings is Optional.Present) {
      writer.name("settings")
      // obj() opens and closes braces around the pairs that TeamSettingsInput_InputAdapter writes,
      // which nests them under the settings key.
      TeamSettingsInput_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.settings)
    }
  }
}
