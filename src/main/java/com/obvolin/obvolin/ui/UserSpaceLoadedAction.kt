/*
 * Takes a user space paired with a flag and ignores the flag. It selects the space in the drawer
 * and sets up the toolbar; a null space throws.
 */
package com.obvolin.obvolin.ui

import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.ui.drawer.DrawerAdapter
import kotlin.Unit

internal class UserSpaceLoadedAction(
        private val adapter: DrawerAdapter,
        private val activity: MainActivity
) : (kotlin.Pair<UserSpace?, Boolean>) -> Unit {

    override fun invoke(pair: kotlin.Pair<UserSpace?, Boolean>) {
        val (space, _) = pair
        adapter.selectWorkspace(space!!)
        activity.setUpToolbar(space)
    }
}
