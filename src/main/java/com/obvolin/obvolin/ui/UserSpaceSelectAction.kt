/*
 * Selects the given user space in the drawer adapter, then clicks the drawer item at adapter
 * position 2.
 */
package com.obvolin.obvolin.ui

import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.ui.drawer.DrawerAdapter
import kotlin.Unit

internal class UserSpaceSelectAction(
        private val adapter: DrawerAdapter,
        private val activity: MainActivity
) : (UserSpace?) -> Unit {

    override fun invoke(space: UserSpace?) {
        adapter.selectWorkspace(space!!)
        // Posted so the click runs after the work already queued on the list; the null-safe calls
        // skip the click when that position has no view holder.
        activity.binding.drawerRecycler.post {
            // Click the drawer item at adapter position 2
            activity.binding.drawerRecycler.findViewHolderForAdapterPosition(2)?.itemView?.performClick()
        }
    }
}
