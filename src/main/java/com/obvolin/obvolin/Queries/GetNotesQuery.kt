/*
 * Defines the GraphQL query that lists the notes for one referenced item. It holds refId and
 * refType, gives Apollo the operation text, name and id, and writes both variables through the
 * variables adapter. The response adapter parses the reply into Data, which holds a list of Note
 * wrappers that each carry the Note fragment model.
 */
package com.obvolin.obvolin.Queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.adapter.GetNotesQuery_ResponseAdapter
import com.obvolin.obvolin.Queries.adapter.GetNotesQuery_VariablesAdapter
import com.obvolin.obvolin.Queries.selections.GetNotesQuerySelections
import com.obvolin.obvolin.type.DomainReferenceType

/**
 * Both fields are non-null to match String! and DomainReferenceType! in the document, and they are
 * written as $refId and $refType.
 */
data class GetNotesQuery(
  val refId: String,
  val refType: DomainReferenceType,
) : Query<GetNotesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetNotesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetNotesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Query.type
  )
  .selections(GetNotesQuerySelections.__root)
  .build()

  /**
   * Unlike the board lists, this list and its elements are both non-null.
   */
  data class Data(
    val notes: List<Note>,
  ) : Query.Data

  /**
   * __typename is kept because the document asks for it beside the Note spread; the fragment model
   * is held in note.
   */
  data class Note(
    val __typename: String,
    val note: com.obvolin.obvolin.fragment.Note,
  )

  companion object {
    const val OPERATION_ID: String =
        "0de9b2002015e57951c427dca44c882d0ca3b5793192fd062270bb9d4ff44f57"

    /**
     * The Note fragment nests the NoteACL and User fragments, and User is spread for both author
     * and editor.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetNotes(\$refId: String!, \$refType: DomainReferenceType!) { notes(refId: \$refId, refType: \$refType) { ...Note __typename } }  fragment NoteACL on NoteAclType { edit delete __typename }  fragment User on UserType { id email avatar active fullName lastName firstName avatarPreviews { url resolution __typename } __typename }  fragment Note on NoteType { id acl { ...NoteACL __typename } team { id __typename } title author { ...User __typename } editor { ...User __typename } project { id __typename } content createdAt updatedAt deletedAt workspace { id __typename } pinnedAt archivedAt __typename }"

    const val OPERATION_NAME: String = "GetNotes"
  }
}
