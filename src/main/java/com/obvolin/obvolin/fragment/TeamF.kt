/*
 * Holds the TeamF fragment's team data as immutable values, with nested classes for the workspace,
 * settings, access flags and task statuses. ColorType and TaskStatus each wrap another fragment's
 * data, so their fields are reached through colorTypeF and taskStatusF.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Fragment

data class TeamF(
  val id: String,
  val name: String,
  val initRankPosition: Double,
  val workspace: Workspace,
  val settings: Settings,
  val acl: Acl,
  val taskStatuses: List<TaskStatus>
) : Fragment.Data {
  data class Workspace(
    val id: String
  )

  data class Settings(
    val defaultTaskColor: String,
    val defaultScheduledEventColor: String,
    val colorTypes: List<ColorType>
  )

  data class Acl(
    val change_color: Boolean,
    val change_name: Boolean,
    val change_role: Boolean,
    val change_settings: Boolean,
    val create_event: Boolean,
    val create_task: Boolean,
    val delete: Boolean,
    val invite_user: Boolean,
    val leave: Boolean,
    val manage_note: Boolean,
    val read_settings: Boolean,
    val remove_user: Boolean
  )

  data class ColorType(
    val colorTypeF: ColorTypeF
  )

  /**
   * TaskStatusF is mapped to and from JSON by TaskStatusFImpl_ResponseAdapter.TaskStatusF.
   */
  data class TaskStatus(
    val taskStatusF: TaskStatusF
  )
}
