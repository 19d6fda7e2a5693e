/*
 * Holds a board column's user together with view state (rank, total hours, collapsed flag), and
 * toUserF maps it back to a UserF without that state.
 */
package com.obvolin.obvolin.network.board

import com.apollographql.apollo3.api.Fragment
import com.obvolin.obvolin.fragment.UserF

data class BoardUserFragment(
    val id: String,
    val name: String,
    val avatar: String?,
    val email: String,
    val rank: Double,
    val totalHours: String,
    val isCollapsed: Boolean
) : Fragment.Data

fun BoardUserFragment.toUserF(): UserF =
    UserF(
        id = this.id,
        fullName = this.name,
        avatar = this.avatar,
        email = this.email
    )
