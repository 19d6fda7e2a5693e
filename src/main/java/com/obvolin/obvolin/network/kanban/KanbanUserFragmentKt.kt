/*
 * Maps a kanban user to UserF, keeping id, name, email and avatar.
 */
package com.obvolin.obvolin.network.kanban

import com.obvolin.obvolin.fragment.UserF

fun KanbanUserFragment.toUserF(): UserF  {
    return UserF(id, name, email, avatar)
}
