package com.obvolin.obvolin.network.kanban

import com.apollographql.apollo3.api.Fragment

/**
 * User data class for GraphQl
 */
data class KanbanUserFragment(
    val id: String,
    val name: String,
    val avatar: String?,
    val email: String,
    val rank: Double,
    val isCollapsed: Boolean
) : Fragment.Data
