/*
 * Selects a color entry's title and color strings and its useTask and useEvent flags, all four
 * non-null, as the Apollo compiled selection list for this fragment. None of the fields is an
 * object, so the list has no sub-selections.
 */
package com.obvolin.obvolin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean
import com.obvolin.obvolin.type.GraphQLString

object ColorTypeFSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "color",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "useTask",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "useEvent",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
