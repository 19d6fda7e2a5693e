/*
 * One team list row; isDeletable separates invited members from the viewer.
 */
package com.obvolin.obvolin.ui.workspace.create.team

data class TeamMember(
    val name: String,
    val avatarUrl: String?,
    val email: String,
    val isDeletable: Boolean
)
