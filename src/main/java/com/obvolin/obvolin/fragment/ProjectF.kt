/*
 * Holds one project as read through an Apollo GraphQL fragment, since ProjectF implements
 * Fragment.Data. Its nested classes group the settings, workspace id, permission flags and task
 * statuses. Color types and statuses each wrap another fragment class.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Fragment
import com.obvolin.obvolin.type.BoardViewState

data class ProjectF(
	val id: String,
	val name: String,
	val dueDate: Any?,
	val initRankPosition: Double,
	val settings: Settings,
	val workspace: Workspace,
	val boardViewState: BoardViewState,
	val shared: Boolean,
	val acl: Acl,
	val taskStatuses: List<TaskStatus>
) : Fragment.Data {
    data class Settings(
		val defaultTaskColor: String?,
		val defaultScheduledEventColor: String?,
		val colorTypes: List<ColorType>
	)

    data class ColorType(
		val colorTypeF: ColorTypeF
	)

    data class Workspace(
		val id: String
	)

    /**
     * Each flag says whether one project action is allowed. The names keep their snake_case form.
     */
    data class Acl(
		val change_color: Boolean,
		val change_due_date: Boolean,
		val change_name: Boolean,
		val change_owner: Boolean,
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

    data class TaskStatus(
		val taskStatusF: TaskStatusF
	)
}
