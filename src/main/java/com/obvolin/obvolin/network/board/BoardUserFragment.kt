package com.obvolin.obvolin.network.board

import com.apollographql.apollo3.api.Fragment

/**
 * Built per user by UserScheduleBoardBuilder; isCollapsed reflects stored collapsed ids.
 */
data class BoardUserFragment(
    val id: String,
    val name: String,
    val avatar: String?,
    val email: String,
    val rank: Double,
    val totalHours: String,
    val isCollapsed: Boolean
) : Fragment.Data
