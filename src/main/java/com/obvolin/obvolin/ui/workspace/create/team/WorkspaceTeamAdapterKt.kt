/*
 * Holds the view-type values that WorkspaceTeamAdapter uses to tell the add row from member rows.
 */
@file:JvmName("WorkspaceTeamAdapterKt")

package com.obvolin.obvolin.ui.workspace.create.team

internal const val ADD_MEMBER_TYPE = 1

internal const val MEMBER_TYPE = 0
