/*
 * Lists the fields of a task status as Apollo compiled selections. TaskFSelections and
 * TeamFSelections both embed this __root through a fragment on TaskStatusType, so any change here
 * alters both.
 */
package com.obvolin.obvolin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.TaskStatusKind

object TaskStatusFSelections {
  /**
   * All six fields are non-null, so any status object in a response must carry an id, name, color,
   * the deletable and draggable flags, and a TaskStatusKind value.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "color",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deletable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "draggable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "kind",
      type = TaskStatusKind.type.notNull()
    ).build()
  )
}
