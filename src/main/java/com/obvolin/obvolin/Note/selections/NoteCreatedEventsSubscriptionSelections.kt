/*
 * Builds the compiled selection tree for the noteCreated subscription from the inside out: __note,
 * then __noteCreated, then __root. The root field is a non-null NoteSubscriptionType holding a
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

public object NoteCreatedEventsSubscriptionSelections {
  /**
   * Declared before the lists that use it, since object properties initialise top to bottom and an
   * earlier reference to a later private val would read null.
   */
  private val __note: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "NoteType",
      possibleTypes = listOf("NoteType")
    )
    .selections(NoteFSelections.__root)
    .build()
  )

  private val __noteCreated: List<CompiledSelection> = listOf(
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
      name = "noteCreated",
      type = NoteSubscriptionType.type.notNull()
    )
    .selections(__noteCreated)
    .build()
  )
}
