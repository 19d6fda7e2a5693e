/*
 * Describes, as Apollo compiled selections, the field tree of a timeblock fragment: eleven fields,
 * of which only startAt, recurrenceTemplateId and assignee are declared nullable. The assignee
 * sub-object reuses the user fragment's root selections through a fragment spread, so editing
 * UserFSelections changes what is selected here as well.
 */
package com.obvolin.obvolin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.Date
import com.obvolin.obvolin.type.GraphQLBoolean
import com.obvolin.obvolin.type.GraphQLFloat
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.TimeblockStatus
import com.obvolin.obvolin.type.UserType

public object TimeblockFSelections {
  /**
   * This list must stay declared above __root, because Kotlin initialises object properties in
   * textual order and __root reads it while being built. The spread applies only when the
   * assignee's type is UserType.
   */
  private val __assignee = listOf(
    CompiledFragment.Builder(
      typeCondition = "UserType",
      possibleTypes = listOf("UserType")
    ).selections(
      selections = UserFSelections.__root
    ).build()
  )

  /**
   * The schema field type is returned under the key timeblockType because of its alias, so code
   * reading the response must look it up by timeblockType.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = TimeblockStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rank",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "billable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "spentTime",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startAt",
      type = Date.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = RecurrenceType.type.notNull()
    ).alias("timeblockType").build(),
    CompiledField.Builder(
      name = "recurrenceTemplateId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "assignee",
      type = UserType.type
    ).selections(
      selections = __assignee
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = Date.type.notNull()
    ).build()
  )
}
