/*
 * Shows and edits one project's settings: its name, default task and event colours, whether
 * colours are inherited from the workspace, and deletion. onCreate wires every view to the view
 * model first and calls loadProject last, so all observers are in place before data arrives. User
 * actions only call view-model methods; the screen then redraws from the combined workspace and
 * project state. The project's acl flags decide which controls accept edits.
 */
package com.obvolin.obvolin.ui.settings.project

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.databinding.ActivitySettingsProjectBinding
import com.obvolin.obvolin.extensions.clearFocusWithKeyboard
import com.obvolin.obvolin.extensions.combineWith
import com.obvolin.obvolin.extensions.disableNewLine
import com.obvolin.obvolin.extensions.doOnFocusAndClick
import com.obvolin.obvolin.extensions.getEventColor
import com.obvolin.obvolin.extensions.getTaskColor
import com.obvolin.obvolin.extensions.isInheritedColors
import com.obvolin.obvolin.extensions.setTextWithoutNotify
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.login.afterTextChanged
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProjectSettingsActivity : Hilt_ProjectSettingsActivity() {

    private val viewModel by viewModels<ProjectSettingsViewModel>()

    lateinit var binding: ActivitySettingsProjectBinding

    /**
     * Builds a fresh list from the binding on each access, so binding must be inflated first;
     * position i is tied to CardColor.cardColors[i], so indices 0 to 9 must exist there.
     */
    private val taskColors: List<ImageView>
        get() = listOf(binding.taskColor1, binding.taskColor2, binding.taskColor3, binding.taskColor4, binding.taskColor5, binding.taskColor6,
                       binding.taskColor7, binding.taskColor8, binding.taskColor9, binding.taskColor10)

    private val eventColors: List<ImageView>
        get() = listOf(binding.eventColor1, binding.eventColor2, binding.eventColor3, binding.eventColor4, binding.eventColor5, binding.eventColor6,
                       binding.eventColor7, binding.eventColor8, binding.eventColor9, binding.eventColor10)

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        // This sets the app-wide default night mode, not just this screen's, so every activity
        // created afterwards uses the light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivitySettingsProjectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.apply {

            imageBack.setOnClickListener { finish() }

            taskColorsLayout.setOnClickListener {
                // Only an explicit false blocks the toggle; when the project or its acl is still
                // null, the list opens normally.
                if ((viewModel.projectState.value)?.acl?.change_color == false) {
                    Toast.makeText(this@ProjectSettingsActivity, "Only owner can change project's colors", Toast.LENGTH_SHORT).show()
                } else {
                    taskColorList.visibility = if (taskColorList.isVisible) View.GONE else View.VISIBLE
                }
            }

            eventColorsLayout.setOnClickListener {
                if ((viewModel.projectState.value)?.acl?.change_color == false) {
                    Toast.makeText(this@ProjectSettingsActivity, "Only owner can change project's colors", Toast.LENGTH_SHORT).show()
                } else {
                    eventColorList.visibility = if (eventColorList.isVisible) View.GONE else View.VISIBLE
                }
            }

            deleteButton.setOnClickListener { showDeleteProjectDialog() }

            // Clearing the text first, then attaching the listener, means this initial blank value
            // is not sent to updateProjectName.
            binding.projectName.setText("")
            binding.projectName.afterTextChanged {
                // Edits are forwarded only while the field's tag is null, so code that sets the
                // tag can change the text without triggering a rename.
                if (binding.projectName.tag == null) {
                    viewModel.updateProjectName(it)
                }
            }
            binding.projectName.disableNewLine()
        }



        // Each swatch is tinted with the primary colour at its index; selectTaskColor and
        // selectEventColor later compare against these tints to find the chosen swatch.
        taskColors.forEachIndexed { i, v ->
            v.backgroundTintList = ColorStateList.valueOf(Color.parseColor(CardColor.cardColors[i].primary))
        }
        eventColors.forEachIndexed { i, v ->
            v.backgroundTintList = ColorStateList.valueOf(Color.parseColor(CardColor.cardColors[i].primary))
        }

        taskColors.forEach {
            it.setOnClickListener {
                v ->
                viewModel.changeTaskColorFormat(CardColor.cardColors[taskColors.indexOf(v)])
            }
        }

        eventColors.forEach {
            it.setOnClickListener {
                v ->
                viewModel.changeEventColorFormat(CardColor.cardColors[eventColors.indexOf(v)])
            }
        }

        // progressDialog is shared by the status observer and the lifecycle observer, so a dialog
        // still showing when the activity is destroyed gets dismissed.
        var progressDialog: ProgressDialog? = null
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) progressDialog?.dismiss()
        })
        viewModel.mutationStatus.observe(this) {
            when (it) {
                is MutationStatus.None    -> { progressDialog?.dismiss() }
                is MutationStatus.Progress -> { progressDialog = ProgressDialog.show(this@ProjectSettingsActivity, "", "Loading. Please wait...", true) }
                is MutationStatus.Error    -> {
                    progressDialog?.dismiss()
                    Toast.makeText(this, it.errorMessage, Toast.LENGTH_SHORT).show()
                }
                is MutationStatus.Completed -> { progressDialog?.dismiss() }
            }
        }
        // The pair is emitted whenever either source changes, but the screen is redrawn only once
        // both workspace and project are non-null.
        viewModel.workspaceState.combineWith(viewModel.projectState) { workspace, project -> workspace to project }.observe(this) { (
            workspace,
            project,
        ) ->
            if (workspace != null && project != null) {
                binding.projectName.setTextWithoutNotify(project.name)
                // Without change_name the field can't gain focus by touch, so the cursor and
                // keyboard stay away.
                binding.projectName.isFocusableInTouchMode = project.acl.change_name
                binding.projectName.isFocusable = project.acl.change_name
                binding.projectName.isCursorVisible = project.acl.change_name

                binding.projectName.visibility = View.VISIBLE
                // The click action re-reads this emission's project, so the toast reflects the
                // latest acl each time it is re-registered.
                binding.projectName.doOnFocusAndClick(
                    actionOnFocusCleared = {},
                    action = {
                        if (!project.acl.change_name) {
                            Toast.makeText(this, "Only owner can change project's name", Toast.LENGTH_SHORT).show()
                            binding.projectName.clearFocusWithKeyboard()
                        }
                    },
                )

                // Both colours are resolved through getTaskColor and getEventColor with the
                // workspace passed in, then shown in the preview images and marked in the swatch
                // lists.
                val taskFormatColor = CardColor.fromString(project.getTaskColor(workspace))
                val eventFormatColor = CardColor.fromString(project.getEventColor(workspace))
                binding.taskDefaultColorImage.backgroundTintList = ColorStateList.valueOf(taskFormatColor.primaryColor())
                selectTaskColor(taskFormatColor)
                binding.eventDefaultColorImage.backgroundTintList = ColorStateList.valueOf(eventFormatColor.primaryColor())
                selectEventColor(eventFormatColor)

                val inherited = project.isInheritedColors()
                // The listener is detached before isChecked is set so this programmatic update
                // doesn't call updateProjectColorsInheritance. A checked switch means the project
                // inherits workspace colours.
                binding.myWorkspaceColorsSwitch.setOnCheckedChangeListener(null)
                binding.myWorkspaceColorsSwitch.isChecked = inherited
                binding.myWorkspaceColorsSwitch.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.updateProjectColorsInheritance(isChecked)
                }

                // Delete controls show only when acl.delete is true; isGone with the negated flag
                // gives the same result for the description.
                binding.deleteButton.isVisible = project.acl.delete
                binding.deleteTitle.isVisible = project.acl.delete
                binding.deleteDescription.isGone = !project.acl.delete
            }
        }

        // Any error emission closes the screen, as does a completed deletion below.
        viewModel.errorState.observe(this) {
            finish()
        }
        viewModel.projectDeleted.observe(this) {
            finish()
        }

        // A missing ProjectId extra becomes an empty string, which is still passed to loadProject.
        val projectId = intent.getStringExtra("ProjectId").orEmpty()
        viewModel.loadProject(projectId)
    }

    private fun selectTaskColor(selectedColor: CardColor) {
        taskColors.forEach {
            // A swatch is marked when its tint equals the colour's primary value; if the resolved
            // colour matches no swatch, none is marked, and every swatch sharing that value is
            // marked.
            it.setImageResource(if (it.backgroundTintList?.defaultColor == selectedColor.primaryColor()) {
                R.drawable.ic_color_selection
            } else {
                R.drawable.ic_color_selection_empty
            })
        }
    }

    private fun selectEventColor(selectedColor: CardColor) {
        eventColors.forEach {
            it.setImageResource(if (it.backgroundTintList?.defaultColor == selectedColor.primaryColor()) {
                R.drawable.ic_color_selection
            } else {
                R.drawable.ic_color_selection_empty
            })
        }
    }

    /**
     * Deletion runs only from the positive button; Cancel closes the dialog without calling the
     * view model.
     */
    private fun showDeleteProjectDialog() {
        AlertDialog.Builder(this, R.style.DeleteDialogTheme)
            .setMessage("${"Project and all data will be deleted"}")
            .setPositiveButton("Delete") { _, _ ->
                viewModel.deleteProject()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
}
