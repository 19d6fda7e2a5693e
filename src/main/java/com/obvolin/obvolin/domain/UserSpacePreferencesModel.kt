/*
 * Holds a workspace id, optional project and team ids, and a my-work flag.
 */
package com.obvolin.obvolin.domain

data class UserSpacePreferencesModel(
    val workspaceId: String,
    val projectId: String? = null,
    val teamId: String? = null,
    val isMyWork : Boolean = false
)
