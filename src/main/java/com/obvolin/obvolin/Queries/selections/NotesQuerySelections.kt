/*
 * Describes the selection tree of a notes query for the Apollo runtime. The root "notes" field
 * takes two arguments, and its items are read through a NoteType fragment whose fields come from
 * NoteFSelections. __root embeds the private __notes list, so __notes must stay declared above it:
 * object properties initialize in source order.
 */
package com.obvolin.obvolin.Queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.NoteFSelections
import com.obvolin.obvolin.type.NoteType

object NotesQuerySelections {
  
  private val __notes = listOf(
    CompiledFragment.Builder(
          typeCondition = "NoteType",
          possibleTypes = listOf("NoteType")
        )
          .selections(NoteFSelections.__root)
          .build(),
  )
  
  /**
   * The refId argument is filled from the operation variable named "id", not "refId". notes is
   * typed [NoteType!]!, so neither the list nor its items are nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "notes",
          type = NoteType.type.notNull().list().notNull()
        )
          .arguments(listOf(
            CompiledArgument.Builder(
                name = "refId",
                value = CompiledVariable("id")
              )
              .build(),
            CompiledArgument.Builder(
                name = "refType",
                value = CompiledVariable("refType")
              )
              .build()
          ))
          .selections(__notes)
          .build(),
  )
}
