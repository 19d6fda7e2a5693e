/*
 * Writes the only variable of CreateWorkspaceMutation, input, as a nested JSON object inside the
 * object the caller has opened. fromJson refuses to read.
 */
package com.obvolin.obvolin.Workspace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Workspace.CreateWorkspaceMutation
import com.obvolin.obvolin.type.adapter.CreateWorkspaceInput_InputAdapter

object CreateWorkspaceMutation_VariablesAdapter : Adapter<CreateWorkspaceMutation> {
  /**
   * Always throws IllegalStateException, so this adapter is write-only.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateWorkspaceMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateWorkspaceMutation,
  ) {
    // Written unconditionally, since there is nothing optional to skip. obj() supplies the braces
    // of the nested object.
    writer.name("input")
    CreateWorkspaceInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
