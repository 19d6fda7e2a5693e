/*
 * Bottom-sheet date picker driven by a Configuration passed to its constructor. A dialog made with
 * the no-arg constructor, as Android uses when it re-creates a fragment, dismisses itself at once.
 * It shows a vertical list of months through CalendarRecycleAdapter, scrolled to the month of the
 * selected date or today. The adapter is rebuilt on every firstDayOfWeek emission from the view
 * model, keeping the current scroll position. chosenDate holds the current pick, updated on clicks
 * when chooseOnClick is set, and the action button hands it to onButtonClicked.
 */
package com.obvolin.obvolin.ui.calendar

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvolin.obvolin.databinding.DayPickerDialogBinding
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Months
import org.joda.time.MutableDateTime
import com.obvolin.obvolin.R

/**
 * Monday-first order of the weekday header labels. The header rotates this list for a Sunday-first
 * week.
 */
val shortDays = listOf(
    R.string.monday_short,
    R.string.tuesday_short,
    R.string.wednesday_short,
    R.string.thursday_short,
    R.string.friday_short,
    R.string.saturday_short,
    R.string.sunday_short,
)

@AndroidEntryPoint
class DayPickerDialog : Hilt_DayPickerDialog {

    private val viewModel: DayPickerViewModel by viewModels()

    // Only valid from onCreateView onward. Reading binding while _binding is null throws.
    private var _binding: DayPickerDialogBinding? = null
    private val binding
        get() = _binding!!

    private lateinit var adapter: CalendarRecycleAdapter

    // Stays null for the no-arg constructor, and onCreateView then dismisses the dialog.
    private val configuration: Configuration?
    private var chosenDate: Calendar? = null

    constructor() : super() {
        configuration = null
    }

    constructor(configuration: Configuration) : super() {
        this.configuration = configuration
        // Seeds the current pick from the configured date, so the action button returns it even
        // without a click.
        chosenDate = configuration.selectedDate
    }

    override fun onStart() {
        super.onStart()
        // The dim behind the sheet is removed unless showDim is set. Without a configuration, the
        // dim stays.
        if (configuration != null && !configuration.showDim) dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // Posted so the sheet's parent is attached first. Setting peekHeight to the full screen
        // height makes the sheet open fully. Nothing happens if the parent lacks a
        // BottomSheetBehavior.
        view?.post {
            val parent = view?.parent as? View ?: return@post
            val layoutParams = parent.layoutParams as? CoordinatorLayout.LayoutParams ?: return@post
            val behavior = layoutParams.behavior as? BottomSheetBehavior<*> ?: return@post

            behavior.peekHeight = resources.displayMetrics.heightPixels
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DayPickerDialogBinding.inflate(inflater, container, false)
        // Without a configuration, the view is still inflated and returned, but the dialog
        // dismisses itself.
        val config = configuration ?: run {
            dismissAllowingStateLoss()
            return binding.root
        }

        binding.setRepeatsButton.isVisible = config.showRepeatButton
        binding.setRepeatsButton.text =
            if (config.selectedRepeatType == RepeatTypeDialog.NEVER) "Set repeats" else "Edit repeats"
        // The dialog is dismissed before the repeat callback runs.
        binding.setRepeatsButton.setOnClickListener {
            dismissAllowingStateLoss()
            config.onRepeatButtonClick?.invoke()
        }

        val linearLayoutManager = LinearLayoutManager(context)
        binding.recycler.layoutManager = linearLayoutManager
        // Scroll to the month of the selected date (or today), counted in months from the epoch in UTC
        val timeMillis = config.selectedDate?.timeInMillis ?: 0L
        val startTime = MutableDateTime(0L, DateTimeZone.UTC)
        val endTime =
            if (timeMillis != 0L) DateTime(timeMillis, DateTimeZone.UTC) else DateTime(DateTimeZone.UTC)
        // Counts only whole months, so the list position is the number of months between the epoch
        // and the target date.
        val months = Months.monthsBetween(startTime, endTime).months

        binding.recycler.scrollToPosition(months)

        // firstDayOfWeek 0.0 means Sunday first: rotating by 6 puts shortDays[6] in column 0. The
        // adapter then gets 1, matching Calendar.SUNDAY. Any other value gives Monday first and 2,
        // matching Calendar.MONDAY.
        viewModel.firstDayOfWeek.observe(viewLifecycleOwner) { offset ->
            binding.linearLayoutDays.children.forEachIndexed { index, view ->
                val rotate = if (offset == 0.0) 6 else 0
                (view as TextView).setText(shortDays[(index + rotate) % 7])
            }

            val width = resources.displayMetrics.widthPixels
            val currentCalendar = Calendar.getInstance()
            val selectedDate = chosenDate
            val greyDate = config.greyDate
            // The first build scrolls to the target month. Rebuilds keep the first visible row,
            // falling back to the target month when no row is visible (-1).
            val scrollPosition = if (binding.recycler.adapter == null) months
            else linearLayoutManager.findFirstVisibleItemPosition().takeIf { it >= 0 } ?: months
            val selectableAfter = config.selectableAfter
            adapter = CalendarRecycleAdapter(
                width,
                currentCalendar,
                selectedDate,
                greyDate,
                selectableAfter,
                if (offset == 0.0) 1 else 2,
                true,
                config.chooseOnClick,
                config.selectedRepeatType
            ) { date ->
                if (config.chooseOnClick) {
                    // Without chooseOnClick, clicks only notify the callback and leave the pick
                    // unchanged.
                    this.chosenDate = date
                }
                // The adapter hands a nullable date. The !! assumes a click always carries one.
                config.onDateClicked?.invoke(date!!, this@DayPickerDialog)
            }.also {
                binding.recycler.adapter = it
            }
            binding.recycler.scrollToPosition(scrollPosition)
        }

        // Passes the current pick, which may be null, and then dismisses.
        binding.waitingListButton.setOnClickListener {
            config.onButtonClicked?.invoke(chosenDate)
            dismissAllowingStateLoss()
        }

        val buttonModel = config.buttonModel

        // The repeat-finish button style is used only when a repeat is set and a model for it was
        // supplied. Otherwise buttonModel applies.
        val useRepeatFinishButton = config.selectedRepeatType != RepeatTypeDialog.NEVER &&
            config.repeatFinishButtonModel != null
        binding.waitingListButton.text =
            if (useRepeatFinishButton) config.repeatFinishButtonModel!!.text
            else buttonModel.text
        binding.waitingListButton.backgroundTintList = ColorStateList.valueOf(
            if (useRepeatFinishButton) config.repeatFinishButtonModel!!.backgroundColor
            else buttonModel.backgroundColor
        )
        binding.waitingListButton.setTextColor(
            if (useRepeatFinishButton) config.repeatFinishButtonModel!!.textColor
            else buttonModel.textColor
        )

        // The title row is hidden when the title is null or empty.
        binding.titleGroup.isVisible = !config.title.isNullOrEmpty()
        binding.title.text = config.title

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        return binding.root
    }

    // Options for one dialog instance. buttonModel is the only parameter without a default.
    class Configuration(
        val selectedDate: Calendar? = null,
        val greyDate: Calendar? = null,
        val selectableAfter: Calendar? = null,
        val onDateClicked: ((date: Calendar, dialog: BottomSheetDialogFragment) -> Unit)? = null,
        val onButtonClicked: ((date: Calendar?) -> Unit)? = null,
        val buttonModel: ButtonModel,
        val title: String? = null,
        val showRepeatButton: Boolean = false,
        val onRepeatButtonClick: (() -> Unit)? = null,
        val selectedRepeatType: RepeatTypeDialog.Repeat = RepeatTypeDialog.NEVER,
        val repeatFinishButtonModel: ButtonModel? = null,
        val showDim: Boolean = false,
        val chooseOnClick: Boolean = true
    )
}
