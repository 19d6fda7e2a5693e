/*
 * Describes the single-note query: the required note field, looked up by the id variable, with its
 * subfields taken from NoteFSelections.__root through a NoteType fragment.
 */
package com.obvolin.obvolin.Queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.NoteFSelections
import com.obvolin.obvolin.type.NoteType

object NoteQuerySelections {
  private val __note: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "NoteType",
      possibleTypes = listOf("NoteType")
    )
    .selections(NoteFSelections.__root)
    .build()
  )

  /**
   * The argument value is CompiledVariable("id"), so the looked-up id comes from the operation
   * variables when the query is sent.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "note",
      type = NoteType.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      )
      .build()
    ))
    .selections(__note)
    .build()
  )
}
