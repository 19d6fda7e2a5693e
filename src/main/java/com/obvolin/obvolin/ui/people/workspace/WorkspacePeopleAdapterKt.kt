/*
 * View-type codes shared by getItemViewType and onCreateViewHolder.
 */
@file:JvmName("WorkspacePeopleAdapterKt")

package com.obvolin.obvolin.ui.people.workspace

internal const val USER_TYPE = 0

internal const val TEAM_TYPE = 1

internal const val EMPTY_TEXT_TYPE = 2
