/*
 * Lays out the selection set for the tags query, which passes workspaceId from the variable of the
 * same name and selects the TagF fragment fields on each returned tag.
 */
package com.obvolin.obvolin.Tags.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.TagFSelections
import com.obvolin.obvolin.type.TagType

object TagsQuerySelections {
  /**
   * Declared before __root so it is already initialized when __root is built.
   */
  private val __tags = listOf(
    CompiledFragment.Builder(
      typeCondition = "TagType",
      possibleTypes = listOf("TagType")
    ).selections(TagFSelections.__root).build()
  )

  /**
   * The type chain reads [TagType!]!, so neither the list nor any of its entries may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tags",
      type = TagType.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("workspaceId", CompiledVariable("workspaceId")).build()
    )).selections(__tags).build()
  )
}
