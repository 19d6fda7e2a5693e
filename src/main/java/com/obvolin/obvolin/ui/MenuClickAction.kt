/*
 * Handles the menu button press, picking one outcome by state: an open menu is hidden, the tasks
 * destination opens the add-task dialog, the notes destination opens an empty note details screen,
 * and any other destination opens the menu.
 */
package com.obvolin.obvolin.ui

import android.content.Intent
import androidx.navigation.get
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.notes.details.NoteDetailsActivity
import com.obvolin.obvolin.ui.task.AddTaskDialog
import kotlin.Unit

internal class MenuClickAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        when {
            // Checked first, so a press while the menu is open only closes it, whatever the
            // current destination is.
            activity.isMenuOpen -> activity.hideMenu()

            activity.navController.currentDestination
                    == activity.navController.graph[R.id.nav_tasks] -> {
                // The add-task state in the view model is set before the dialog is shown.
                activity.viewModel.setUpAddTaskState(false)
                AddTaskDialog().show(activity.supportFragmentManager, "AddTask")
            }
            activity.navController.currentDestination
                    == activity.navController.graph[R.id.nav_notes] -> {
                activity.startActivity(Intent(activity, NoteDetailsActivity::class.java))
            }
            else -> activity.showMenu()
        }
    }
}
