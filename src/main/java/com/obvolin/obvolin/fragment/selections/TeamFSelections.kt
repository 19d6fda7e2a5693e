/*
 * Describes, as Apollo compiled selections, the fields read for a team. __root selects scalars
 * plus workspace, settings, acl and taskStatuses, and each of these nested fields points at a
 * private list declared above it. Color types and task statuses come in through fragment spreads
 * on ColorTypeFSelections.__root and TaskStatusFSelections.__root, which shares those shapes with
 * other selection lists. The private lists must stay above __root, because object properties
 * initialize in declaration order and __root captures them when TeamFSelections is first accessed.
 */
package com.obvolin.obvolin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.ColorTypeType
import com.obvolin.obvolin.type.GraphQLBoolean
import com.obvolin.obvolin.type.GraphQLFloat
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.TaskStatusType
import com.obvolin.obvolin.type.TeamAclType
import com.obvolin.obvolin.type.TeamSettingsType
import com.obvolin.obvolin.type.WorkspaceType

object TeamFSelections {
  /**
   * Only the id is selected, so a team references its workspace without reading any of the
   * workspace's data.
   */
  private val __workspace: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Color types reuse ColorTypeFSelections.__root under a fragment whose only possible type is
   * ColorTypeType.
   */
  private val __colorTypes: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "ColorTypeType",
      possibleTypes = listOf("ColorTypeType")
    ).selections(
      selections = ColorTypeFSelections.__root
    ).build()
  )

  /**
   * Both default colors are required strings. colorTypes is typed [ColorTypeType!]!, so a team
   * with no color types returns an empty list rather than null.
   */
  private val __settings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "defaultTaskColor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "defaultScheduledEventColor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "colorTypes",
      type = ColorTypeType.type.notNull().list().notNull()
    ).selections(
      selections = __colorTypes
    ).build()
  )

  /**
   * These team permission flags are separate from the task acl in TaskFSelections, even where
   * names overlap, such as change_color or delete. Each flag is a non-null Boolean, and its
   * snake_case name must match the schema field exactly.
   */
  private val __acl: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "change_color",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_name",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_role",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_settings",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "create_event",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "create_task",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "delete",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "invite_user",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "leave",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "manage_note",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "read_settings",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "remove_user",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Task statuses reuse TaskStatusFSelections.__root, the same shape a task reads for its
   * statusV2.
   */
  private val __taskStatuses: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "TaskStatusType",
      possibleTypes = listOf("TaskStatusType")
    ).selections(
      selections = TaskStatusFSelections.__root
    ).build()
  )

  /**
   * Every field in this list is non-null, so a team in a response always carries its settings,
   * acl, workspace reference and a task-status list, which may be empty. initRankPosition is a
   * GraphQLFloat and maps to Double.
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
      name = "initRankPosition",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "workspace",
      type = WorkspaceType.type.notNull()
    ).selections(
      selections = __workspace
    ).build(),
    CompiledField.Builder(
      name = "settings",
      type = TeamSettingsType.type.notNull()
    ).selections(
      selections = __settings
    ).build(),
    CompiledField.Builder(
      name = "acl",
      type = TeamAclType.type.notNull()
    ).selections(
      selections = __acl
    ).build(),
    CompiledField.Builder(
      name = "taskStatuses",
      type = TaskStatusType.type.notNull().list().notNull()
    ).selections(
      selections = __taskStatuses
    ).build()
  )
}
