/*
 * Resolves a team's colour settings with the workspace as fallback. Each colour getter takes the
 * team's value if present, then the workspace's, then a fixed default. The colour-type lists
 * follow the same team-then-workspace order and are then filtered by their task or event flag.
 */
package com.obvolin.obvolin.extensions

import com.obvolin.obvolin.fragment.ColorTypeF
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.model.UserSpace

/**
 * True when either default colour is missing from the team, so at least one comes from the
 * workspace.
 */
fun TeamF.isInheritedColors(): Boolean =
    settings?.defaultTaskColor == null || settings.defaultScheduledEventColor == null

fun TeamF?.getTaskColor(workspaceF: WorkspaceF?) = this?.settings?.defaultTaskColor ?: workspaceF?.settings?.defaultTaskColor ?: "blue"

fun TeamF?.getEventColor(workspaceF: WorkspaceF?) = this?.settings?.defaultScheduledEventColor ?: workspaceF?.settings?.defaultScheduledEventColor ?: "green"

fun TeamF.toUserSpace(workspace: WorkspaceF) = UserSpace(workspace = workspace, team = this)

/**
 * A team colorTypes list wins even when empty; only a null list falls through to the workspace,
 * and an empty result comes back if both are null.
 */
fun TeamF?.getAllColorTypes(workspaceF: WorkspaceF?): List<ColorTypeF> {
    return this?.settings?.colorTypes?.map { it.colorTypeF }
        ?: workspaceF?.settings?.colorTypes?.map { it.colorTypeF }.orEmpty()
}

fun TeamF?.getTaskColorTypes(workspaceF: WorkspaceF?): List<ColorTypeF> =
    getAllColorTypes(workspaceF).filter { it.useTask }

fun TeamF?.getEventColorTypes(workspaceF: WorkspaceF?): List<ColorTypeF> =
    getAllColorTypes(workspaceF).filter { it.useEvent }
