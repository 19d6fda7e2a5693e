/*
 * Serializes an UpdateWorkspaceInput into request JSON fields. It skips any Optional field that is
 * Absent and writes Present(null) as JSON null. Unlike every other field here, id is always
 * written.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.UpdateWorkspaceInput

object UpdateWorkspaceInput_InputAdapter : Adapter<UpdateWorkspaceInput> {
  /**
   * Reading this input type from a response is rejected; only toJson is meant to be called.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateWorkspaceInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateWorkspaceInput,
  ) {
    if (value.activity is Optional.Present) {
      writer.name("activity")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.activity)
    }
    if (value.avatar is Optional.Present) {
      writer.name("avatar")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.avatar)
    }
    // id is a plain non-null String rather than an Optional, so it is written without a check
    // through StringAdapter, and every serialized update carries it.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.name)
    }
    if (value.settings is Optional.Present) {
      writer.name("settings")
      // Present(null) writes null; otherwise the settings go out as a nested object whose fields
      // come from WorkspaceSettingsInput_InputAdapter.
      WorkspaceSettingsInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.settings)
    }
  }
}
