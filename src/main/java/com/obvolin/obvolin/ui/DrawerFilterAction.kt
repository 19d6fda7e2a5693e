/*
 * Forwards filter text to the drawer adapter; a null filter throws on the non-null assertion.
 */
package com.obvolin.obvolin.ui

import com.obvolin.obvolin.ui.drawer.DrawerAdapter
import kotlin.Unit

internal class DrawerFilterAction(private val adapter: DrawerAdapter) : (String?) -> Unit {
    override fun invoke(filter: String?) {
        adapter.updateFilter(filter!!)
    }
}
