/*
 * Builds the compiled selection tree for the noteUpdated subscription from the inside out: __note,
 * then __noteUpdated, then __root. The root field is a non-null NoteSubscriptionType holding a
 * nullable transaction string and a non-null note. The note's fields come entirely from the NoteF
 * fragment selections.
 */
package com.obvolin.obvolin.Note.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.NoteFSelections
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.NoteSubscriptionType
import com.obvolin.obvolin.type.NoteType

public object NoteUpdatedEventsSubscriptionSelections {
  /**
   * The fragment's type condition and its only possible type are both NoteType, matching the note
   * field's declared type; it is declared first because later properties read it while
   * initialising.
   */
  private val __note: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "NoteType",
      possibleTypes = listOf("NoteType")
    )
    .selections(NoteFSelections.__root)
    .build()
  )

  private val __noteUpdated: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transaction",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "note",
      type = NoteType.type.notNull()
    )
    .selections(__note)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "noteUpdated",
      type = NoteSubscriptionType.type.notNull()
    )
    .selections(__noteUpdated)
    .build()
  )
}
