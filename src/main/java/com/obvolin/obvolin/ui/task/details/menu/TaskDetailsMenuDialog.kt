/*
 * Builds a bottom-sheet menu for a task's details that offers color change, repeat setup,
 * duplication and deletion, reading the task from a view model shared at activity scope.
 * onCreateView inflates each row straight into menuItems, so the order of the calls below is the
 * order on screen, and wires each row's click handler. Handlers check permissions from
 * viewModel.acl() and the workspace billing dialog before acting. Color and delete actions pass
 * through setUpRecurrentTaskEditTypeIfNeeded, which for a recurrence instance asks whether edits
 * apply to this task or all following ones and stores the answer in the view model, so later
 * actions skip the question.
 */
package com.obvolin.obvolin.ui.task.details.menu

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.MenuDetailsColorPickerItemBinding
import com.obvolin.obvolin.databinding.MenuDetailsSimpleItemBinding
import com.obvolin.obvolin.databinding.TaskDetailsMenuDialogBinding
import com.obvolin.obvolin.extensions.showBillingDialogIfNeeded
import com.obvolin.obvolin.extensions.startAtDate
import com.obvolin.obvolin.extensions.timeblockFragments
import com.obvolin.obvolin.extensions.toRepeatType
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import com.obvolin.obvolin.ui.task.details.TaskDetailsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TaskDetailsMenuDialog : BottomSheetDialogFragment() {
    private var _binding: TaskDetailsMenuDialogBinding? = null
    /**
     * Throws while _binding is still null, so it may only be read after onCreateView assigns it.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onCreateView; the colors getter and selectColor both read it, so calling either
     * before that throws.
     */
    private lateinit var colorItem: MenuDetailsColorPickerItemBinding

    internal val viewModel by activityViewModels<TaskDetailsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TaskDetailsMenuDialogBinding.inflate(inflater, container, false)

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        val taskColor = MenuDetailsColorPickerItemBinding.inflate(
            inflater,
            binding.menuItems,
            true
        ).apply {
            colorImage.imageTintList = ColorStateList.valueOf(Color.parseColor("#B7E1FE"))
            title.text = "Change color"

            root.setOnClickListener {
                // Toggles the swatch panel, turning the chevron to 180 degrees while it is open
                // and back to 0 when closed.
                if (colorsLayout.visibility == View.GONE) {
                    chevronIcon.animate().rotation(180f)
                    colorsLayout.visibility = View.VISIBLE
                } else {
                    chevronIcon.animate().rotation(0f)
                    colorsLayout.visibility = View.GONE
                }
            }
        }.also {
            // The whole color row starts hidden, although the task observer below still tints and
            // wires its swatches.
            it.root.visibility = View.GONE
        }
        colorItem = taskColor

        // A snapshot taken once; the click handlers below keep using this value even if taskF
        // changes later.
        val taskF = viewModel.taskF.value
        // True only for a single task with exactly one timeblock whose first fragment starts at a
        // positive millis value. A null taskF, or a start of 0 millis, makes the chain end in null
        // or false, so the comparison with true gives false.
        val isCanEditCheckedAsNotRepeatedTask =
            taskF?.type == RecurrenceType.Single
                    && taskF.timeblocks?.size == 1
                    && taskF.timeblockFragments()
                ?.map { it.startAtDate() }
                ?.first()
                ?.millis?.let { it > 0 } == true

        // Needs the manage_repeats permission plus either the single-task case above or a
        // recurrence instance.
        val isCanEditRepeats =
            viewModel.acl().manage_repeats && (isCanEditCheckedAsNotRepeatedTask || taskF?.type == RecurrenceType.RecurrenceInstance)

        MenuDetailsSimpleItemBinding.inflate(
            inflater,
            binding.menuItems,
            true
        ).apply {
            menuIcon.setImageResource(R.drawable.ic_repeat_18dp)
            title.text = if (taskF?.type == RecurrenceType.RecurrenceInstance) {
                "Edit Repeats"
            } else {
                "Set Repeats"
            }
            // A dimmed row still receives clicks, and the handler decides what to do with them.
            root.alpha = if (isCanEditRepeats) 1f else .5f

            root.setOnClickListener {
                // Checks run in this order: a permission toast, then the billing dialog, then a
                // silent return when repeats can't be edited.
                if (!viewModel.acl().manage_repeats) {
                    Toast.makeText(context, "Only owner can change task's repeat type", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                if (viewModel.taskUserSpace.value?.workspace?.showBillingDialogIfNeeded(requireContext()) == true) return@setOnClickListener
                if (!isCanEditRepeats) return@setOnClickListener

                // isCanEditRepeats being true requires taskF to be non-null, so the first !! is
                // only reached after that check.
                RepeatTypeDialog(
                    RepeatTypeDialog.Configuration(
                        startDate = taskF!!.timeblockFragments()!!
                            .map { it.startAtDate() }
                            .first()
                            ?.toGregorianCalendar(),
                        selectedItem = taskF.recurrenceRule?.toRepeatType(),
                        onRepeatItemSelected = {
                            dismissAllowingStateLoss()

                            viewModel.updateRecurrentRule(it)
                        },
                        showNeverOption = true
                    )
                ).show(parentFragmentManager, "RepeatPicker")
            }
        }

        // Duplication is offered only for the same single-task, one-timeblock shape checked above,
        // without the start-time condition.
        if (taskF?.type == RecurrenceType.Single && taskF.timeblocks?.size == 1) {
            MenuDetailsSimpleItemBinding.inflate(
                inflater,
                binding.menuItems,
                true
            ).apply {
                menuIcon.setImageResource(R.drawable.ic_duplicate_18dp)
                title.text = "Duplicate task"
                // The divider under this row shows only when the user may delete, the case where
                // the delete row below appears at full strength.
                bottomDivider.visibility =
                    if (viewModel.acl().delete) View.VISIBLE else View.INVISIBLE

                root.setOnClickListener {
                    if (viewModel.taskUserSpace.value?.workspace?.showBillingDialogIfNeeded(requireContext()) == true) return@setOnClickListener

                    viewModel.duplicateTask()
                }
            }
        }

        val isCanDelete = viewModel.acl().delete

        MenuDetailsSimpleItemBinding.inflate(
            inflater,
            binding.menuItems,
            true
        ).apply {
            menuIcon.setImageResource(R.drawable.ic_delete_red_17dp)
            title.apply {
                setTextColor(Color.parseColor("#F94747"))
                text = "Delete task"
            }
            bottomDivider.visibility = View.INVISIBLE
            root.alpha = if (!isCanDelete) .5f else 1f

            root.setOnClickListener {
                if (!isCanDelete) {
                    Toast.makeText(context, "Only owner can delete task", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                if (viewModel.taskUserSpace.value?.workspace?.showBillingDialogIfNeeded(requireContext()) == true) return@setOnClickListener

                // For recurrence instances the user first picks the edit scope. Cancelling that
                // picker runs the default no-op, so the menu stays open and nothing is deleted.
                setUpRecurrentTaskEditTypeIfNeeded {
                    dismissAllowingStateLoss()

                    AlertDialog.Builder(context)
                        .setTitle("Delete Task")
                        .setMessage("Are you sure you want to delete this task?\n\nAll related information will be lost.")
                        .setPositiveButton("Delete") { _, _ ->
                            viewModel.deleteTask()
                        }
                        .setNegativeButton("Cancel", null)
                        .show()
                }
            }
        }

        // Each task emission rebuilds the palette order, the swatch tints, the selection marks and
        // the click listeners.
        viewModel.task.observe(viewLifecycleOwner) {
            val colorList = CardColor
                .cardColors
                .toMutableList()
            // The palette entry equal to the task's color, or null when none matches.
            val currentColor = colorList.firstOrNull { color -> color == CardColor.fromString(it.color) }
            // Checks whether that color falls within the first ten entries, one for each swatch
            // view.
            val isCurrentColorsInSortedColors = CardColor
                .cardColors
                .take(colors.size)
                .contains(currentColor)

            // Move a color outside the visible palette to the front so it can be shown
            if (!isCurrentColorsInSortedColors && currentColor != null) {
                // For example, if the current color is palette entry 12, it moves to index 0 and
                // the earlier entries shift right by one, so swatch 1 shows it and old entry 10
                // drops out of view.
                colorList.remove(currentColor)
                colorList.add(0, currentColor)
            }

            // colorList[index] needs the palette to hold at least ten colors.
            colors.forEachIndexed { index, color ->
                color.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorList[index].primary))
            }
            if (currentColor != null) {
                selectColor(currentColor)
            }

            colors.forEach { color ->
                color.setOnClickListener {
                    // The colors getter builds a new list on each call but holds the same views,
                    // so indexOf finds the clicked swatch's position in colorList.
                    val selectedColor = colorList[colors.indexOf(it)]

                    setUpRecurrentTaskEditTypeIfNeeded {
                        selectColor(selectedColor)
                        viewModel.updateColor(selectedColor.name)
                        dismissAllowingStateLoss()
                    }
                }
            }
        }

        return binding.root
    }

    /**
     * The ten swatch views in a fixed order; position i shows colorList[i] from the latest task
     * emission.
     */
    private val colors: List<ImageView>
        get() {
            return listOf(
                colorItem.color1, colorItem.color2, colorItem.color3, colorItem.color4,
                colorItem.color5, colorItem.color6, colorItem.color7, colorItem.color8,
                colorItem.color9, colorItem.color10
            )
        }

    /**
     * Tints the header icon and marks each swatch whose background tint equals the color's primary
     * value. The match is by integer color, so any swatch with an equal tint is marked.
     */
    internal fun selectColor(cardColor: CardColor) {
        colorItem.colorImage.imageTintList = ColorStateList.valueOf(cardColor.primaryColor())
        colors.forEach {
            val background = it.backgroundTintList
            it.setImageResource(
                if (background != null && background.defaultColor == cardColor.primaryColor()) {
                    R.drawable.ic_color_selection
                } else {
                    R.drawable.ic_color_selection_empty
                }
            )
        }
    }

    // For a recurrence instance, asks once whether changes apply to this task or all following ones
    private fun setUpRecurrentTaskEditTypeIfNeeded(actionOnCancel: () -> Unit = {}, actionOnSetUp: () -> Unit = {}) {
        // A scope already chosen, true or false, is reused without asking again.
        if (viewModel.isAllFollowingTasksShouldBeChanged.value != null) {
            actionOnSetUp()
            return
        }

        val taskF = viewModel.taskF.value
        if (taskF?.type == RecurrenceType.RecurrenceInstance) {
            AlertDialog.Builder(context)
                .setTitle("Save changes for")
                .setItems(arrayOf("This task", "All following tasks")) { _, which ->
                    viewModel.isAllFollowingTasksShouldBeChanged.value = which != 0

                    actionOnSetUp()
                }
                .setOnCancelListener { actionOnCancel() }
                .show()
        } else {
            // Tasks that aren't recurrence instances skip the question and leave the flag unset.
            actionOnSetUp()
        }
    }
}
