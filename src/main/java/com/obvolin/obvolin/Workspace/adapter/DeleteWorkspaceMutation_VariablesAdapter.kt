/*
 * Serializes the single input variable of DeleteWorkspaceMutation through
 * DeleteWorkspaceInput_InputAdapter, nested under "input" in an already open object. Reading is
 * refused.
 */
package com.obvolin.obvolin.Workspace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Workspace.DeleteWorkspaceMutation
import com.obvolin.obvolin.type.adapter.DeleteWorkspaceInput_InputAdapter

object DeleteWorkspaceMutation_VariablesAdapter : Adapter<DeleteWorkspaceMutation> {
  /**
   * Throws on every call, so these variables are never parsed here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteWorkspaceMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteWorkspaceMutation,
  ) {
    // obj() adds the begin and end object calls around the delegated fields.
    writer.name("input")
    DeleteWorkspaceInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
