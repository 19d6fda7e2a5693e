/*
 * An Android screen that shows one team's settings and lets the user edit them: the team name, the
 * default task and event colors, color inheritance, and deletion of the team. onCreate inflates
 * the layout and wires click and text listeners that send each edit to TeamSettingsViewModel. It
 * then observes the view model's LiveData: the mutation status drives a progress dialog, and the
 * combined workspace and team state repaints the whole form on every change. loadTeam runs last,
 * after every observer is attached, using the "TeamId" intent extra.
 */
package com.obvolin.obvolin.ui.settings.team

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.databinding.ActivitySettingsTeamBinding
import com.obvolin.obvolin.extensions.clearFocusWithKeyboard
import com.obvolin.obvolin.extensions.combineWith
import com.obvolin.obvolin.extensions.disableNewLine
import com.obvolin.obvolin.extensions.doOnFocusAndClick
import com.obvolin.obvolin.extensions.getEventColor
import com.obvolin.obvolin.extensions.getTaskColor
import com.obvolin.obvolin.extensions.setTextWithoutNotify
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.login.afterTextChanged
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TeamSettingsActivity : Hilt_TeamSettingsActivity() {

    private val viewModel: TeamSettingsViewModel by viewModels()

    private lateinit var binding: ActivitySettingsTeamBinding

    /**
     * Builds a new list from binding on each access, so it can only be read after onCreate assigns
     * binding. A swatch's position i is tied to CardColor.cardColors[i], both for its tint and for
     * the color its click sends.
     */
    private val taskColors: List<ImageView>
        get() {
            return listOf(
                binding.taskColor1,
                binding.taskColor2,
                binding.taskColor3,
                binding.taskColor4,
                binding.taskColor5,
                binding.taskColor6,
                binding.taskColor7,
                binding.taskColor8,
                binding.taskColor9,
                binding.taskColor10,
            )
        }

    private val eventColors: List<ImageView>
        get() {
            return listOf(
                binding.eventColor1,
                binding.eventColor2,
                binding.eventColor3,
                binding.eventColor4,
                binding.eventColor5,
                binding.eventColor6,
                binding.eventColor7,
                binding.eventColor8,
                binding.eventColor9,
                binding.eventColor10,
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the app-wide default night mode to light, not just this activity's theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        binding = ActivitySettingsTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageBack.setOnClickListener {
            finish()
        }

        binding.taskColorsLayout.setOnClickListener {
            // Compares with false instead of negating, so while the team or its acl is still null
            // the test fails (null == false is false) and the list still toggles.
            if (viewModel.teamState.value?.acl?.change_color == false) {
                Toast.makeText(this, "Only owner can change team's colors", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            binding.taskColorList.isVisible = !binding.taskColorList.isVisible
        }

        binding.eventColorsLayout.setOnClickListener {
            if (viewModel.teamState.value?.acl?.change_color == false) {
                Toast.makeText(this, "Only owner can change team's colors", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            binding.eventColorList.isVisible = !binding.eventColorList.isVisible
        }

        binding.deleteButton.setOnClickListener {
            showDeleteProjectDialog()
        }

        // Cleared before the watcher is attached, so this reset never reaches updateProjectName.
        binding.projectName.setText("")
        binding.projectName.afterTextChanged {
            // The watcher ignores changes while the field has a non-null tag, so only untagged
            // edits are forwarded as renames.
            if (binding.projectName.tag != null) return@afterTextChanged

            viewModel.updateProjectName(it)
        }
        binding.projectName.disableNewLine()

        // Tints swatch i with cardColors[i].primary, which needs at least ten entries in
        // cardColors or this throws an index error.
        taskColors.forEachIndexed { index, imageView ->
            val cardColor = CardColor.cardColors[index]
            imageView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(cardColor.primary))
        }
        eventColors.forEachIndexed { index, imageView ->
            val cardColor = CardColor.cardColors[index]
            imageView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(cardColor.primary))
        }

        for (item in taskColors) {
            item.setOnClickListener {
                // indexOf finds the clicked view in a freshly built list; binding returns the same
                // view objects each time, so the index matches the tint given to that view above.
                viewModel.changeTaskColorFormat(CardColor.cardColors[taskColors.indexOf(it)])
            }
        }
        for (item in eventColors) {
            item.setOnClickListener {
                viewModel.changeEventColorFormat(CardColor.cardColors[eventColors.indexOf(it)])
            }
        }

        // Held in a local that the closures below capture. Each Progress emission shows a new
        // dialog and replaces the reference, and ON_DESTROY dismisses the current one so it does
        // not outlive the window.
        var progressDialog: ProgressDialog? = null
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) progressDialog?.dismiss()
        })
        viewModel.mutationStatus.observe(this) {
            when (it) {
                MutationStatus.Progress -> {
                    progressDialog = ProgressDialog.show(this, "", "Loading. Please wait...", true)
                }
                is MutationStatus.Error -> {
                    progressDialog?.dismiss()
                    Toast.makeText(this, it.errorMessage, Toast.LENGTH_SHORT).show()
                }
                MutationStatus.Completed, MutationStatus.None -> {
                    progressDialog?.dismiss()
                }
            }
        }

        // Emits a pair whenever either source changes; nothing is drawn until both the workspace
        // and the team are non-null.
        viewModel.workspaceState.combineWith(viewModel.teamState) { workspace, team ->
            workspace to team
        }.observe(this) {

            val workspace = it.first ?: return@observe
            val team = it.second ?: return@observe

            // Focus and cursor settings follow acl.change_name, so users without that right cannot
            // type in the field.
            binding.projectName.setTextWithoutNotify(team.name)
            binding.projectName.isFocusableInTouchMode = team.acl.change_name
            binding.projectName.isFocusable = team.acl.change_name
            binding.projectName.isCursorVisible = team.acl.change_name
            binding.projectName.isVisible = true
            // A new focus and click handler is registered on every emission; it captures that
            // emission's team, so the toast check uses the latest acl.
            binding.projectName.doOnFocusAndClick(actionOnFocusCleared = {

            }, action = {
                if (!team.acl.change_name) {
                    Toast.makeText(this, "Only owner can change team's name", Toast.LENGTH_SHORT).show()
                    binding.projectName.clearFocusWithKeyboard()
                }
            })

            // Each default color is resolved from both the team and the workspace, which is why
            // this observer waits for both values.
            val cardColor = CardColor.fromString(team.getTaskColor(workspace))
            val eventCardColor = CardColor.fromString(team.getEventColor(workspace))

            binding.taskDefaultColorImage.backgroundTintList = ColorStateList.valueOf(cardColor.primaryColor())
            selectTaskColor(cardColor)

            binding.eventDefaultColorImage.backgroundTintList = ColorStateList.valueOf(eventCardColor.primaryColor())
            selectEventColor(eventCardColor)

            // The listener is removed before the reset to unchecked, so the reset does not call
            // updateProjectColorsInheritance. Afterwards a user check sends false and an uncheck
            // sends true.
            binding.myWorkspaceColorsSwitch.setOnCheckedChangeListener(null)
            binding.myWorkspaceColorsSwitch.isChecked = false
            binding.myWorkspaceColorsSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateProjectColorsInheritance(!isChecked)
            }


            // With acl.delete the button and title are shown and the description is hidden;
            // without it, only the description is shown.
            binding.deleteButton.isVisible = team.acl.delete
            binding.deleteTitle.isVisible = team.acl.delete
            binding.deleteDescription.isVisible = !team.acl.delete
        }

        // Any emitted error closes the screen, whatever the payload.
        viewModel.errorState.observe(this) {
            finish()
        }

        viewModel.teamDeleted.observe(this) {
            finish()
        }

        // A missing extra becomes an empty id rather than null.
        viewModel.loadTeam(intent.getStringExtra("TeamId").orEmpty())
    }

    private fun selectTaskColor(selectedColor: CardColor) {
        taskColors.forEach {
            // A swatch counts as selected when its tint equals the target's primaryColor(). If no
            // tint matches, every swatch gets the empty drawable; if two tints match, both get the
            // selection mark.
            val drawable = if (it.backgroundTintList?.defaultColor == selectedColor.primaryColor()) {
                R.drawable.ic_color_selection
            } else {
                R.drawable.ic_color_selection_empty
            }

            it.setImageResource(drawable)
        }
    }

    private fun selectEventColor(selectedColor: CardColor) {
        eventColors.forEach {
            val drawable = if (it.backgroundTintList?.defaultColor == selectedColor.primaryColor()) {
                R.drawable.ic_color_selection
            } else {
                R.drawable.ic_color_selection_empty
            }

            it.setImageResource(drawable)
        }
    }

    private fun showDeleteProjectDialog() {
        // Blocks deletion while teamUsers has entries. If the list is null or empty, the
        // confirmation dialog below is shown instead.
        if (!viewModel.teamUsers.value.isNullOrEmpty()) {
            AlertDialog.Builder(this, R.style.DeleteDialogTheme)
                .setMessage("You can't delete the \"${viewModel.teamState.value?.name}\" team while there are users. Delete all users from this team or simply transfer them to another team")
                .setNegativeButton("Ok", null)
                .show()
            return
        }

        // deleteProject runs only on the positive button; when teamDeleted then emits, the
        // observer set up in onCreate closes the screen.
        AlertDialog.Builder(this, R.style.DeleteDialogTheme)
            .setMessage("Team and all data will be deleted")
            .setPositiveButton("Delete") { _, _ -> viewModel.deleteProject() }
            .setNegativeButton("Cancel", null)
            .show()
    }
}
