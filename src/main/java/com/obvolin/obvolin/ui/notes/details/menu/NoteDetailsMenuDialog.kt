/*
 * Bottom sheet of actions for the note held in the activity-scoped NoteDetailsViewModel: moving it
 * to another user space through a nested workspace picker, or deleting it. Both rows are inflated
 * from one item layout into the sheet's item container, and the order of inflation sets their
 * display order. Each action hands its work to the shared view model and then closes the sheet.
 */
package com.obvolin.obvolin.ui.notes.details.menu

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels

import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.MenuDetailsSimpleItemBinding
import com.obvolin.obvolin.databinding.TaskDetailsMenuDialogBinding
import com.obvolin.obvolin.ui.notes.details.NoteDetailsViewModel
import com.obvolin.obvolin.ui.workspace.WorkspacePickerDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NoteDetailsMenuDialog: BottomSheetDialogFragment() {
    /**
     * activityViewModels returns the hosting activity's instance, so updates made from this sheet
     * reach the note details screen that opened it.
     */
    private val viewModel: NoteDetailsViewModel by activityViewModels()

    private var _binding: TaskDetailsMenuDialogBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TaskDetailsMenuDialogBinding.inflate(inflater, container, false)

        binding.title.text = "Note options"

        binding.close.setOnClickListener {
            // dismissAllowingStateLoss closes the sheet even after the host has saved its state,
            // instead of throwing IllegalStateException.
            dismissAllowingStateLoss()
        }

        // attachToRoot is true, so the row is added straight into menuItems, above the Delete row
        // inflated later.
        val menuItemMove = MenuDetailsSimpleItemBinding.inflate(inflater, binding.menuItems, true)
        menuItemMove.menuIcon.setImageResource(R.drawable.ic_move_to_17dp)
        menuItemMove.title.text = "Move to"
        menuItemMove.root.setOnClickListener {
            // Read at click time so the picker marks the space the note is in right now.
            val currentUserSpace = viewModel.noteUserSpace.value
            val configuration = WorkspacePickerDialog.Configuration(
                title = "Move to",
                showTeamsAndProjects = false,
                showPrivateUserSpace = true,
                selectedUserSpace = currentUserSpace,
                onWorkspaceClicked = {
                    viewModel.updateUserspace(it)
                    dismissAllowingStateLoss()
                }
            )
            val dialog = WorkspacePickerDialog(configuration)
            // Shown through childFragmentManager so the picker belongs to this sheet; its callback
            // updates the user space and then dismisses the sheet.
            dialog.show(childFragmentManager, "WorkspacePicker")
        }

        val menuItemDelete = MenuDetailsSimpleItemBinding.inflate(inflater, binding.menuItems, true)
        menuItemDelete.menuIcon.setImageResource(R.drawable.ic_delete_red_17dp)
        menuItemDelete.title.setTextColor(Color.parseColor("#F94747"))
        menuItemDelete.title.text = "Delete"
        // Delete is the last row, so its bottom divider is hidden.
        menuItemDelete.bottomDivider.isInvisible = true
        menuItemDelete.root.setOnClickListener {
            // The sheet closes right after this request, without waiting for any result from the
            // view model.
            viewModel.deleteNote(true)
            dismissAllowingStateLoss()
        }

        return binding.root
    }
}
