package com.obvolin.obvolin.network.board

import com.obvolin.obvolin.fragment.UserF

/**
 * Copies only id, name, avatar and email into the shared user fragment.
 */
fun BoardUserFragment.toUserF(): UserF =
    UserF(
        id = this.id,
        name = this.name,
        avatar = this.avatar,
        email = this.email
    )
