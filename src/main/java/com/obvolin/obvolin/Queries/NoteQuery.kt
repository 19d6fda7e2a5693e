/*
 * Defines the GraphQL query that loads one note by id, along with the fields of the NoteF
 * fragment. The client takes the text, id and name from this object, writes the id variable
 * through the variables adapter, and reads the reply into Data through the response adapter. The
 * document text, the selections and the adapters must all name the same fields.
 */
package com.obvolin.obvolin.Queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.adapter.NoteQuery_ResponseAdapter
import com.obvolin.obvolin.Queries.adapter.NoteQuery_VariablesAdapter
import com.obvolin.obvolin.Queries.selections.NoteQuerySelections
import com.obvolin.obvolin.fragment.NoteF

data class NoteQuery(
  val id: String,
) : Query<NoteQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the id property as the $id variable, which the document declares as String!, so it
   * cannot be left out.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit = NoteQuery_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = NoteQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Query.type)
          .selections(NoteQuerySelections.__root)
          .build()

  /**
   * note is non-nullable, so a reply with a null note cannot be represented here.
   */
  data class Data(
    val note: Note,
  ) : Query.Data

  data class Note(
    val noteF: NoteF,
  )

  companion object {
    const val OPERATION_ID: String =
        "4a82d4116d5b5cdb8f24035005483b41fcc6d6986da02a1f9f4d7fe6b418441c"

    /**
     * The query or mutation executed by this operation
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query Note(\$id: String!) { note(id: \$id) { ...NoteF } }  fragment UserF on UserType { id fullName email avatar }  fragment NoteF on NoteType { id title content author { ...UserF } editor { ...UserF } createdAt updatedAt archivedAt deletedAt workspace { id } project { id name } team { id name } }"

    const val OPERATION_NAME: String = "Note"
  }
}
