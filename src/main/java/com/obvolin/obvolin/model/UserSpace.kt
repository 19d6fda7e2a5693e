/*
 * Names a workspace, optionally narrowed to a project or team, plus a My Work flag.
 */
package com.obvolin.obvolin.model

import com.obvolin.obvolin.fragment.ProjectF
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.fragment.WorkspaceF

data class UserSpace(
    val workspace: WorkspaceF,
    val project: ProjectF? = null,
    val team: TeamF? = null,
    val isMyWork: Boolean = false
)
