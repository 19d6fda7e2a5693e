/*
 * Describes the notes query: a required list of non-null NoteType objects filtered by refId and
 * refType, each carrying the Note fragment's fields plus __typename.
 */
package com.obvolin.obvolin.Queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.NoteSelections
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.NoteType

object GetNotesQuerySelections {
  /**
   * __typename is requested as a separate non-null String field next to the fragment, so each note
   * reports its concrete type name.
   */
  private val __notes: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "NoteType",
      possibleTypes = listOf("NoteType")
    )
    .selections(NoteSelections.__root)
    .build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Both arguments are bound to operation variables of the same names, refId and refType, so
   * neither has a fixed value here.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "notes",
      type = NoteType.type.notNull().list().notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "refId",
        value = CompiledVariable("refId")
      )
      .build(),
      CompiledArgument.Builder(
        name = "refType",
        value = CompiledVariable("refType")
      )
      .build()
    ))
    .selections(__notes)
    .build()
  )
}
