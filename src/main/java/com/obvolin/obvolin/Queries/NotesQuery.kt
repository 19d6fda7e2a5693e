/*
 * Defines the GraphQL query that lists the notes attached to a referenced item, chosen by an id
 * and a DomainReferenceType. The variables adapter writes both properties, and the response
 * adapter reads the reply into Data. Data holds one Note per list entry, and each Note wraps its
 * NoteF fragment data. The document carries the text of the NoteF and UserF fragments that it
 * spreads.
 */
package com.obvolin.obvolin.Queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.adapter.NotesQuery_ResponseAdapter
import com.obvolin.obvolin.Queries.adapter.NotesQuery_VariablesAdapter
import com.obvolin.obvolin.Queries.selections.NotesQuerySelections
import com.obvolin.obvolin.fragment.NoteF
import com.obvolin.obvolin.type.DomainReferenceType

/**
 * id is sent as $id, which the document passes to the refId argument of the notes field alongside
 * refType.
 */
data class NotesQuery(
  val id: String,
  val refType: DomainReferenceType,
) : Query<NotesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit = NotesQuery_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = NotesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Query.type)
          .selections(NotesQuerySelections.__root)
          .build()

  /**
   * In Kotlin, neither the list nor its entries are nullable.
   */
  data class Data(
    val notes: List<Note>,
  ) : Query.Data

  data class Note(
    val noteF: NoteF,
  )

  companion object {
    /**
     * id() returns this value, and unlike OPERATION_DOCUMENT it is a const that is inlined
     * wherever it is used.
     */
    const val OPERATION_ID: String =
        "00c32beef86d72ab4f9bb37f5d52042a6384aa07d38649504436899623f57e56"

    /**
     * The query or mutation executed by this operation
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query Notes(\$id: String!, \$refType: DomainReferenceType!) { notes(refId: \$id, refType: \$refType) { ...NoteF } }  fragment UserF on UserType { id fullName email avatar }  fragment NoteF on NoteType { id title content author { ...UserF } editor { ...UserF } createdAt updatedAt archivedAt deletedAt workspace { id } project { id name } team { id name } }"

    const val OPERATION_NAME: String = "Notes"
  }
}
