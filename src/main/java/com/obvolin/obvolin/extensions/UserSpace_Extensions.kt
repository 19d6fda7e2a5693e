/*
 * Resolves what a UserSpace shows by picking its most specific level among team, project and
 * workspace. Titles, statuses and ids check team before project, while colors check project first.
 * Color-type lists check the my-work flag before both. toShort reduces a space to the ids of those
 * levels plus the my-work flag.
 */
package com.obvolin.obvolin.extensions

import com.obvolin.obvolin.fragment.ColorTypeF
import com.obvolin.obvolin.fragment.TaskStatusF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.model.UserSpaceShort
import com.obvolin.obvolin.type.BoardViewState

fun UserSpace.getUserSpaceTitle(): String? = when {
    // A my-work space with a team is titled "My work", and a private workspace without a team or
    // project gets its own fixed title.
    isMyWork && team != null -> "My work"
    team != null -> team.name
    project != null -> project.name
    workspace.private -> "All my activities"
    else -> workspace.name
}

fun UserSpace.getUserSpaceStatuses(): List<TaskStatusF> = when {
    team != null -> team.taskStatuses.map { it.taskStatusF }
    project != null -> project.taskStatuses.map { it.taskStatusF }
    else -> workspace.taskStatuses.map { it.taskStatusF }
}

fun UserSpace.supportMultiuser(): Boolean = team != null || project?.boardViewState == BoardViewState.Multi

fun UserSpace.toShort() = UserSpaceShort(workspace.id, project?.id, team?.id, isMyWork)

fun UserSpace.isWorkspace() = project == null && team == null
/**
 * Unlike UserSpaceShort.isTeam, a my-work space never counts as a team here.
 */
fun UserSpace.isTeam() = team != null && isMyWork == false
fun UserSpace.isProject() = project != null

fun UserSpaceShort.isWorkspace() = projectId == null && teamId == null
fun UserSpaceShort.isTeam() = teamId != null
fun UserSpaceShort.isProject() = projectId != null
fun UserSpaceShort.id() = teamId ?: projectId ?: workspaceId

fun UserSpace.id() = team?.id ?: project?.id ?: workspace.id
/**
 * A my-work space that has a team but no project matches none of the three checks and gets null.
 */
fun UserSpace.getTaskColor(): String? = when {
    isProject() -> project!!.getTaskColor(workspace)
    isTeam() -> team!!.getTaskColor(workspace)
    isWorkspace() -> workspace.getTaskColor()
    else -> null
}

fun UserSpace.getEventColor(): String? = when {
    isProject() -> project!!.getEventColor(workspace)
    isTeam() -> team!!.getEventColor(workspace)
    isWorkspace() -> workspace.getEventColor()
    else -> null
}

/**
 * The my-work flag wins, so a my-work space with a project still uses the workspace's color types.
 */
fun UserSpace.getTaskColorTypes(): List<ColorTypeF> = when {
    isMyWork -> workspace.getTaskColorTypes()
    isProject() -> project!!.getTaskColorTypes(workspace)
    isTeam() -> team!!.getTaskColorTypes(workspace)
    isWorkspace() -> workspace.getTaskColorTypes()
    else -> emptyList()
}

fun UserSpace.getEventColorTypes(): List<ColorTypeF> = when {
    isMyWork -> workspace.getEventColorTypes()
    isProject() -> project!!.getEventColorTypes(workspace)
    isTeam() -> team!!.getEventColorTypes(workspace)
    isWorkspace() -> workspace.getEventColorTypes()
    else -> emptyList()
}

fun UserSpace.getAllColorTypes(): List<ColorTypeF> =
    when {
        isMyWork -> workspace.getAllColorTypes()
        isProject() -> project!!.getAllColorTypes(workspace)
        isTeam() -> team!!.getAllColorTypes(workspace)
        isWorkspace() -> workspace.getAllColorTypes()
        else -> emptyList()
    }
