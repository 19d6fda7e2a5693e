/*
 * Lays out the selection tree for the tagDeleted subscription. The non-null root field holds a
 * nullable transaction string and a non-null tag, and the tag's fields are the TagF fragment
 * selections on TagType.
 */
package com.obvolin.obvolin.Tags.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.TagFSelections
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.TagSubscriptionType
import com.obvolin.obvolin.type.TagType

object TagDeletedEventsSubscriptionSelections {
  private val __tag = listOf(
    CompiledFragment.Builder(
      typeCondition = "TagType",
      possibleTypes = listOf("TagType")
    ).selections(TagFSelections.__root).build()
  )

  /**
   * Must stay above __root: properties of an object are set in textual order, so a later
   * declaration would still be null when __root is built.
   */
  private val __tagDeleted = listOf(
    CompiledField.Builder(
      name = "transaction",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tag",
      type = TagType.type.notNull()
    ).selections(__tag).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tagDeleted",
      type = TagSubscriptionType.type.notNull()
    ).selections(__tagDeleted).build()
  )
}
