/*
 * Zero-argument callback that opens the workspace creation screen from the main activity, then
 * closes the activity's navigation drawer.
 */
package com.obvolin.obvolin.ui

import android.content.Intent
import com.obvolin.obvolin.ui.workspace.create.CreateWorkspaceActivity
import kotlin.Unit

internal class CreateWorkspaceAction(
        private val activity: MainActivity
) : () -> Unit {

    override fun invoke() {
        activity.startActivity(Intent(activity, CreateWorkspaceActivity::class.java))
        activity.binding.drawerLayout.close()
    }
}
