/*
 * Defines the VerifyViewer query, which asks for the viewer's id, email and full name without
 * sending any variables. Apollo gets the text, name and id from the companion. It parses the reply
 * through the response adapter into Data, which holds one Viewer.
 */
package com.obvolin.obvolin.Auth

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.adapter.VerifyViewerQuery_ResponseAdapter
import com.obvolin.obvolin.Auth.selections.VerifyViewerQuerySelections

class VerifyViewerQuery : Query<VerifyViewerQuery.Data> {
  /**
   * With no properties, any two instances are equal, and hashing on the class keeps hashCode
   * consistent with that.
   */
  override fun equals(other: Any?): Boolean = other is VerifyViewerQuery

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation has no variables
  }

  override fun adapter(): Adapter<Data> = VerifyViewerQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Query.type
  ).selections(VerifyViewerQuerySelections.__root).build()

  data class Data(
    val viewer: Viewer,
  ) : Query.Data

  /**
   * All three fields are non-null strings taken from the viewer selection.
   */
  data class Viewer(
    val id: String,
    val email: String,
    val fullName: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "fe6b4dfb02a7764b5b34b4559e974e815d0fcd9ff39957c484e829c527cfa4e7"

    /**
     * Built on each access by the getter rather than stored.
     */
    val OPERATION_DOCUMENT: String
      get() = "query VerifyViewer { viewer { id email fullName } }"

    const val OPERATION_NAME: String = "VerifyViewer"
  }
}
