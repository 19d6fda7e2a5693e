/*
 * Builds the compiled selection tree for the noteDeleted subscription, nesting __note inside
 * __noteDeleted inside __root. The event holds a nullable transaction string and a non-null note.
 * The note selects only its non-null ID and no fragment.
 */
package com.obvolin.obvolin.Note.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.NoteSubscriptionType
import com.obvolin.obvolin.type.NoteType

public object NoteDeletedEventsSubscriptionSelections {
  /**
   * Must stay above __noteDeleted, which reads it during initialisation; object properties
   * initialise in declaration order.
   */
  private val __note: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build()
  )

  private val __noteDeleted: List<CompiledSelection> = listOf(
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
      name = "noteDeleted",
      type = NoteSubscriptionType.type.notNull()
    )
    .selections(__noteDeleted)
    .build()
  )
}
