/*
 * Serializes a CreateWorkspaceInput, the largest input here. Activity, id and name are always
 * written. Every other member is written only when it is Optional.Present. Nested project,
 * demoProject and team are written as objects by CreateProjectInput_InputAdapter and
 * CreateTeamInput_InputAdapter.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.CreateWorkspaceInput

object CreateWorkspaceInput_InputAdapter : Adapter<CreateWorkspaceInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateWorkspaceInput {
    // Workspace creation input is only ever sent, so reading it throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateWorkspaceInput,
  ) {
    writer.name("activity")
    // activity is required and written through WorkspaceActivity_ResponseAdapter.toJson, whose
    // output defines this member's JSON form.
    WorkspaceActivity_ResponseAdapter.toJson(writer, customScalarAdapters, value.activity)
    // Each guarded block follows the same rule: Absent drops the key. For example, with only
    // activity, id and name set, the object has just those three keys.
    if (value.askBusinessKind is Optional.Present) {
      writer.name("askBusinessKind")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.askBusinessKind)
    }
    if (value.askMarketingAgencyBusinessServices is Optional.Present) {
      writer.name("askMarketingAgencyBusinessServices")
      // A present list is written as a JSON array of strings, one element per entry.
      StringAdapter.list().present().toJson(writer, customScalarAdapters, value.askMarketingAgencyBusinessServices)
    }
    if (value.askSoftwareDevBusinessKind is Optional.Present) {
      writer.name("askSoftwareDevBusinessKind")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.askSoftwareDevBusinessKind)
    }
    if (value.askTeamSize is Optional.Present) {
      writer.name("askTeamSize")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.askTeamSize)
    }
    if (value.askUseSprint is Optional.Present) {
      writer.name("askUseSprint")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.askUseSprint)
    }
    if (value.creatorPhone is Optional.Present) {
      writer.name("creatorPhone")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.creatorPhone)
    }
    if (value.creatorRole is Optional.Present) {
      writer.name("creatorRole")
      // The optional enum members use response adapters wrapped in present(). The wrapped adapters
      // are non-nullable, so a present value is always an enum, never null.
      WorkspaceCreatorRole_ResponseAdapter.present().toJson(writer, customScalarAdapters, value.creatorRole)
    }
    if (value.defaultTool is Optional.Present) {
      writer.name("defaultTool")
      WorkspaceDefaultTool_ResponseAdapter.present().toJson(writer, customScalarAdapters, value.defaultTool)
    }
    if (value.demoProject is Optional.Present) {
      writer.name("demoProject")
      // demoProject and project share CreateProjectInput_InputAdapter. obj() brackets each with
      // beginObject/endObject, producing a nested object.
      CreateProjectInput_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.demoProject)
    }
    // id and name are written unconditionally, in between the optional members, so alphabetical
    // key order holds across the whole object.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.initialTeamKind is Optional.Present) {
      writer.name("initialTeamKind")
      WorkspaceInitialTeamKind_ResponseAdapter.present().toJson(writer, customScalarAdapters, value.initialTeamKind)
    }
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    if (value.project is Optional.Present) {
      writer.name("project")
      CreateProjectInput_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.project)
    }
    if (value.team is Optional.Present) {
      writer.name("team")
      // A present team goes through CreateTeamInput_InputAdapter, so its own optional settings
      // rule applies inside the nested object.
      CreateTeamInput_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.team)
    }
  }
}
