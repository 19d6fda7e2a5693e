/*
 * Selects a note's edit and delete flags, both non-null, together with __typename.
 */
package com.obvolin.obvolin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean
import com.obvolin.obvolin.type.GraphQLString

object NoteACLSelections {
  /**
   * __typename is listed as an explicit selection here, unlike the other fragment lists alongside
   * it.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edit",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "delete",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
