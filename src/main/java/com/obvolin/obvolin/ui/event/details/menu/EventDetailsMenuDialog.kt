/*
 * Builds a bottom-sheet options menu for the event shown in the details screen, adding rows
 * according to the current user's participant status and the permissions returned by the view
 * model's acl(). Each row first runs the billing check on the event's workspace. Most rows then
 * pass their change through setUpRecurrentTaskEditTypeIfNeeded, which may ask whether the change
 * covers this occurrence or all following ones before the view model is called. The view model is
 * scoped to the activity, so this menu reads and writes the same event, participant and edit-scope
 * state as the screen that opened it. Colour swatches are wired up from the observed event data,
 * with the palette reordered so the active colour is always among the visible swatches.
 */
package com.obvolin.obvolin.ui.event.details.menu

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
import com.obvolin.obvolin.extensions.canBeCompleted
import com.obvolin.obvolin.extensions.showBillingDialogIfNeeded
import com.obvolin.obvolin.extensions.startAtDate
import com.obvolin.obvolin.extensions.toRepeatType
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.event.details.EventDetailsViewModel
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Rows are added to dialogBinding.menuItems in the order the checks run, and the delete row is
 * always added last.
 */
class EventDetailsMenuDialog : BottomSheetDialogFragment() {

    /**
     * activityViewModels returns the instance owned by the host activity, so changes made here are
     * seen by the details screen.
     */
    private val viewModel: EventDetailsViewModel by activityViewModels()
    private var _binding: TaskDetailsMenuDialogBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val dialogBinding: TaskDetailsMenuDialogBinding
        get() = _binding!!

    /**
     * Optional colour picker binding; the swatch list and the selection marker are both read
     * through it.
     */
    private var colorItem: MenuDetailsColorPickerItemBinding? = null

    /**
     * Rebuilt on every access, with absent views dropped. A swatch's position in this list is the
     * index used into the reordered palette, both when tinting and when handling clicks.
     */
    private val colors get() = listOf<ImageView?>(
            colorItem?.color1, colorItem?.color2, colorItem?.color3,
            colorItem?.color4, colorItem?.color5, colorItem?.color6,
            colorItem?.color7, colorItem?.color8, colorItem?.color9,
            colorItem?.color10
        ).filterNotNull()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the bottom sheet attaches the returned root itself.
        _binding =
            TaskDetailsMenuDialogBinding.inflate(inflater, container, false)
        dialogBinding.title.setText("Event options")
        dialogBinding.close.setOnClickListener {
            this.dismissAllowingStateLoss()
        }

        // Complete is offered only once event data is loaded, the event reports it can be
        // completed, and the user has already accepted.
        viewModel.eventData.value?.let {
            if (it.canBeCompleted() && viewModel.myParticipant != null
                && viewModel.myParticipant?.status == UserParticipantStatus.Accepted) {
                val menuItem =
                    MenuDetailsSimpleItemBinding.inflate(
                        inflater,
                        dialogBinding.menuItems,
                        true
                    )
                menuItem.menuIcon.setImageResource(R.drawable.ic_task_completed_19dp)
                menuItem.title.setText("Complete event")
                menuItem.root.setOnClickListener {
                    // If the billing helper returns true, the click stops here. A missing
                    // workspace yields null and lets the action proceed.
                    if (viewModel.eventUserSpace.value?.workspace?.showBillingDialogIfNeeded(requireContext()) == true)
                        return@setOnClickListener
                    // Marks the user as Attended directly, without the recurrence scope prompt.
                    viewModel.changeParticipantStatus(viewModel.myParticipant!!.id, UserParticipantStatus.Attended)
                    this.dismissAllowingStateLoss()
                }
            }
        }
        // Reverses completion by moving the participant from Attended back to Accepted.
        if (viewModel.myParticipant != null && viewModel.myParticipant?.status == UserParticipantStatus.Attended) {
            val menuItem =
                MenuDetailsSimpleItemBinding.inflate(
                    inflater,
                    dialogBinding.menuItems,
                    true
                )
            menuItem.menuIcon.setImageResource(R.drawable.ic_close_13dp)
            menuItem.title.setText("Uncomplete event")
            menuItem.root.setOnClickListener {
                if (viewModel.eventUserSpace.value?.workspace?.showBillingDialogIfNeeded(requireContext()) == true)
                    return@setOnClickListener
                viewModel.changeParticipantStatus(viewModel.myParticipant!!.id, UserParticipantStatus.Accepted)
                this.dismissAllowingStateLoss()
            }
        }

        // A pending invitation can be accepted. The recurrence scope is settled before the status
        // changes.
        if (viewModel.myParticipant?.status == UserParticipantStatus.Invited) {
            val menuItem =
                MenuDetailsSimpleItemBinding.inflate(
                    inflater,
                    dialogBinding.menuItems,
                    true
                )
            menuItem.menuIcon.setImageResource(R.drawable.ic_task_completed_19dp)
            menuItem.title.setText("Accept invitation")
            menuItem.root.setOnClickListener {
                if (viewModel.eventUserSpace.value?.workspace?.showBillingDialogIfNeeded(requireContext()) == true)
                    return@setOnClickListener
                setUpRecurrentTaskEditTypeIfNeeded(actionOnSetUp = {
                    viewModel.changeParticipantStatus(viewModel.myParticipant!!.id, UserParticipantStatus.Accepted, true)
                    this.dismissAllowingStateLoss()
                })
            }
        }

        // Leaving is offered to any participant who has not already declined, provided acl()
        // grants leave.
        if (viewModel.myParticipant != null && viewModel.myParticipant?.status != UserParticipantStatus.Declined && viewModel.acl().leave) {
            val menuItem =
                MenuDetailsSimpleItemBinding.inflate(
                    inflater,
                    dialogBinding.menuItems,
                    true
                )
            menuItem.menuIcon.setImageResource(R.drawable.ic_close_13dp)
            menuItem.title.setText("Leave event")
            menuItem.root.setOnClickListener {
                if (viewModel.eventUserSpace.value?.workspace?.showBillingDialogIfNeeded(requireContext()) == true)
                    return@setOnClickListener
                setUpRecurrentTaskEditTypeIfNeeded(actionOnSetUp = {
                    viewModel.changeParticipantStatus(viewModel.myParticipant!!.id, UserParticipantStatus.Declined, true)
                    this.dismissAllowingStateLoss()
                })
            }
        }
        // A non-organiser who declined can rejoin. For example, with status Declined the leave row
        // above is skipped and this row appears instead.
        if (!viewModel.isOrganiser() && viewModel.myParticipant != null && viewModel.myParticipant?.status == UserParticipantStatus.Declined) {
            val menuItem =
                MenuDetailsSimpleItemBinding.inflate(
                    inflater,
                    dialogBinding.menuItems,
                    true
                )
            menuItem.menuIcon.setImageResource(R.drawable.ic_task_completed_19dp)
            menuItem.title.setText("Accept invitation")
            menuItem.root.setOnClickListener {
                if (viewModel.eventUserSpace.value?.workspace?.showBillingDialogIfNeeded(requireContext()) == true)
                    return@setOnClickListener
                setUpRecurrentTaskEditTypeIfNeeded(actionOnSetUp = {
                    viewModel.changeParticipantStatus(viewModel.myParticipant!!.id, UserParticipantStatus.Accepted, true)
                    this.dismissAllowingStateLoss()
                })
            }
        }

        // Repeat settings only appear for events without an app connection when acl() grants
        // manage_repeats. Only Single events and recurrence instances can be edited; any other
        // type, or a null event, gives a non-clickable row shown in a different text colour.
        val event = viewModel.eventData.value
        if (event?.appConnection == null && viewModel.acl().manage_repeats) {
            val enabled =
                event?.eventType == RecurrenceType.Single || event?.eventType == RecurrenceType.RecurrenceInstance
            val menuItem =
                MenuDetailsSimpleItemBinding.inflate(
                    inflater,
                    dialogBinding.menuItems,
                    true
                )
            menuItem.menuIcon.setImageResource(R.drawable.ic_repeat_18dp)
            // Recurrence instances get "Edit Repeats"; single events get "Set Repeats".
            menuItem.title.setText(if (event?.eventType == RecurrenceType.RecurrenceInstance) "Edit Repeats" else "Set Repeats")
            menuItem.title.setTextColor(if (enabled) Color.BLACK else Color.parseColor("#8C939F"))
            if (enabled) {
                menuItem.root.setOnClickListener {
                    if (viewModel.eventUserSpace.value?.workspace?.showBillingDialogIfNeeded(requireContext()) == true)
                        return@setOnClickListener
                    // The non-null assertion holds because enabled is only true when the event has
                    // a matching type, which requires a non-null event.
                    val currentEvent = event!!
                    val configuration =
                        RepeatTypeDialog.Configuration(
                            startDate = currentEvent.startAtDate()?.toGregorianCalendar(),
                            selectedItem = currentEvent.recurrenceRule?.toRepeatType() ?: RepeatTypeDialog.NEVER,
                            onRepeatItemSelected = {
                                dismissAllowingStateLoss()
                                viewModel.updateRecurrentRule(it)
                            },
                            showNeverOption = true
                        )
                    RepeatTypeDialog(configuration).show(
                        parentFragmentManager, "RepeatPicker"
                    )
                }
            } else {
                menuItem.root.isClickable = false
            }
        }

        // The delete row is added regardless of permissions. Its bottom divider is hidden because
        // it is the last row.
        val menuItem =
            MenuDetailsSimpleItemBinding.inflate(inflater, dialogBinding.menuItems, true)
        menuItem.menuIcon.setImageResource(R.drawable.ic_delete_red_17dp)
        menuItem.title.setTextColor(Color.parseColor("#F94747"))
        menuItem.title.setText("Delete event")
        menuItem.bottomDivider.visibility = View.INVISIBLE
        // Without delete permission the row is drawn at half opacity but stays clickable, so the
        // user gets the toast explaining why.
        menuItem.root.alpha =  if (viewModel.acl().delete) 1.0f else 0.5f
        menuItem.root.setOnClickListener {
            if (!viewModel.acl().delete) {
                Toast.makeText(context, "Only organizer can delete events", Toast.LENGTH_SHORT).show()
                this.dismissAllowingStateLoss()
                return@setOnClickListener
            }
            if (viewModel.eventUserSpace.value?.workspace?.showBillingDialogIfNeeded(requireContext()) == true)
                return@setOnClickListener
            // Passing true means the scope prompt can appear even for events that have an app
            // connection.
            setUpRecurrentTaskEditTypeIfNeeded(true, actionOnSetUp = {
                this.dismissAllowingStateLoss()
                AlertDialog.Builder(context)
                    .setTitle("Delete Event")
                    .setMessage("Are you sure you want to delete this event?\n\nAll related information will be lost.")
                    .setPositiveButton("Delete") { _, _ -> viewModel.deleteEvent() }
                    .setNegativeButton("Cancel", null)
                    .show()
            })
        }

        // Runs again on every event update, re-tinting the swatches and replacing their click
        // listeners with ones bound to the new palette order.
        viewModel.eventData.observe(viewLifecycleOwner) { event ->
            val cardColors = CardColor.cardColors.toMutableList()
            // Null when the event's colour matches no palette entry; then no swatch is marked.
            val activeColor = cardColors.firstOrNull { it == CardColor.fromString(event.color) }
            // Move the active colour to the front when it would not be among the shown swatches
            val needToSwapFirstColor = !(CardColor.cardColors.take(colors.size).contains(activeColor)) &&
                    activeColor != null
            // For example, with 10 swatches and the active colour at palette index 12, it is
            // removed and reinserted at index 0. Palette entries 0..11 shift one place right, and
            // swatch 0 shows the active colour. If the active colour is within the first 10, the
            // order is unchanged.
            if (needToSwapFirstColor) {
                cardColors.remove(activeColor)
                cardColors.add(0, activeColor!!)
            }
            // Requires the palette to have at least as many entries as there are swatches.
            colors.forEachIndexed { index, v ->
                v.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(cardColors[index].primary))
            }
            if (activeColor != null)
                selectColor(activeColor)
            colors.forEach { v ->
                v.setOnClickListener {
                    // Maps the clicked view back to its index in the reordered palette captured by
                    // this run of the observer.
                    val selectedColor = cardColors[colors.indexOf(it)]
                    setUpRecurrentTaskEditTypeIfNeeded(actionOnSetUp = {
                        selectColor(selectedColor)
                        viewModel.updateColor(selectedColor.name)
                        this.dismissAllowingStateLoss()
                    })
                }
            }
        }
        return dialogBinding.root
    }

    /**
     * Marks the swatch whose default background tint equals cardColor.primaryColor(), so it
     * depends on the tints applied in the observer. Every other swatch gets the empty selection
     * image.
     */
    private fun selectColor(cardColor: CardColor) {
        colorItem?.colorImage?.imageTintList = ColorStateList.valueOf(cardColor.primaryColor())
        colors.forEach {
            val selectedColor = it.backgroundTintList?.defaultColor == cardColor.primaryColor()
            it.setImageResource(if (selectedColor) R.drawable.ic_color_selection else R.drawable.ic_color_selection_empty)
        }
    }

    /**
     * Runs actionOnSetUp at once when an edit scope is already stored, or when the event is not a
     * recurrence instance (including a null event). Otherwise it asks the user: item 0 stores
     * false (this event only), item 1 stores true (all following), and then the action runs.
     * Cancelling the prompt runs actionOnCancel instead. For an app-connected event, unless
     * askForAppConnection is true, the scope is forced to false with no prompt.
     */
    private fun setUpRecurrentTaskEditTypeIfNeeded(
        askForAppConnection: Boolean = false,
        actionOnSetUp: () -> Unit = {},
        actionOnCancel: () -> Unit = {}
    ) {
        val currentEvent = viewModel.eventData.value
        if (askForAppConnection || currentEvent?.appConnection == null) {
            if (viewModel.isAllFollowingTasksShouldBeChanged.value != null ||
                currentEvent?.eventType != RecurrenceType.RecurrenceInstance
            ) {
                actionOnSetUp()
                return
            }
            // The order of these labels decides the stored value through result != 0.
            val types = arrayOf("This event", "All following events")
            AlertDialog.Builder(context)
                .setTitle("Save changes for")
                .setItems(types) { _, result ->
                    viewModel.isAllFollowingTasksShouldBeChanged.value = result != 0
                    actionOnSetUp()
                }
                .setOnCancelListener {
                    actionOnCancel()
                }
                .show()
        } else {
            // App-connected events skip the prompt and are treated as a change to this occurrence
            // only.
            viewModel.isAllFollowingTasksShouldBeChanged.value = false
            actionOnSetUp()
        }
    }

    companion object {
        /**
         * Toggles the colour list between GONE and VISIBLE, rotating the chevron to 180 degrees
         * when opening and back to 0 when closing.
         */
        private fun toggleColorsLayout(item: MenuDetailsColorPickerItemBinding, view: View) {
            if (item.colorsLayout.visibility == View.GONE) {
                item.chevronIcon.animate().rotation(180.0f)
                item.colorsLayout.visibility = View.VISIBLE
            } else {
                item.chevronIcon.animate().rotation(0.0f)
                item.colorsLayout.visibility = View.GONE
            }
        }
    }
}
