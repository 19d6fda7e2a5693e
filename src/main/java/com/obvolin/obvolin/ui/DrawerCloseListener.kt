/*
 * Drawer listener that runs once the drawer has fully closed: it clears the drawer adapter's
 * search, removes focus from the drawer list and hides the soft keyboard, so the next opening
 * starts with an unfiltered list.
 */
package com.obvolin.obvolin.ui

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.ui.drawer.DrawerAdapter

class DrawerCloseListener(
        private val adapter: DrawerAdapter,
        private val activity: MainActivity
) : DrawerLayout.SimpleDrawerListener() {

    override fun onDrawerClosed(drawerView: View) {
        adapter.clearSearch()
        activity.binding.drawerRecycler.clearFocus()
        activity.binding.drawerRecycler.showKeyboard(false)
    }
}
