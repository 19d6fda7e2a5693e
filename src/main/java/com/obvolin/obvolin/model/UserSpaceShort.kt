/*
 * Id-only form of UserSpace: a workspace id, optional project and team ids, and a flag.
 */
package com.obvolin.obvolin.model

data class UserSpaceShort(
    val workspaceId: String,
    val projectId: String? = null,
    val teamId: String? = null,
    val isMyWork: Boolean = false
)
