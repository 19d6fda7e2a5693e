/*
 * Resolves color settings for a project, falling back to the workspace's settings and then to
 * fixed defaults whenever a level leaves the value null.
 */
package com.obvolin.obvolin.extensions

import com.obvolin.obvolin.fragment.ColorTypeF
import com.obvolin.obvolin.fragment.ProjectF
import com.obvolin.obvolin.fragment.WorkspaceF

/**
 * True when settings are missing or either default color is unset.
 */
fun ProjectF.isInheritedColors(): Boolean {
    return this.settings?.defaultTaskColor == null ||
        this.settings.defaultScheduledEventColor == null
}

fun ProjectF?.getTaskColor(workspaceF: WorkspaceF?): String {
    return this?.settings?.defaultTaskColor
        ?: workspaceF?.settings?.defaultTaskColor
        ?: "blue"
}

fun ProjectF?.getEventColor(workspaceF: WorkspaceF?): String {
    return this?.settings?.defaultScheduledEventColor
        ?: workspaceF?.settings?.defaultScheduledEventColor
        ?: "green"
}

/**
 * A non-null project list wins even when empty, so the workspace list is used only when the
 * project has no list.
 */
fun ProjectF?.getAllColorTypes(workspaceF: WorkspaceF?): List<ColorTypeF> {
    return this?.settings?.colorTypes?.map { it.colorTypeF }
        ?: workspaceF?.settings?.colorTypes?.map { it.colorTypeF } ?: emptyList()
}

fun ProjectF?.getTaskColorTypes(workspaceF: WorkspaceF?) = getAllColorTypes(workspaceF).filter { it.useTask }

fun ProjectF?.getEventColorTypes(workspaceF: WorkspaceF?) = getAllColorTypes(workspaceF).filter { it.useEvent }
