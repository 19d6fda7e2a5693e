/*
 * Bottom-sheet dialog for choosing a start and end time on one day, set up from a Configuration
 * that also supplies the buttons, title and callbacks. The secondary constructor derives the
 * initial period, and onCreateView loads it into four number pickers. Every picker change runs
 * updatePeriod, which rebuilds both Calendars from the pickers and shows the duration; an end
 * earlier than the start rolls onto the next day. User settings from the view model switch the
 * hour labels between 12- and 24-hour form and format the date line.
 */
package com.obvolin.obvolin.ui.calendar

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.fragment.app.viewModels
import com.obvolin.obvolin.databinding.TimePeriodPickerDialogBinding
import com.obvolin.obvolin.extensions.formatHour
import com.obvolin.obvolin.extensions.getHourPeriodBetween
import com.obvolin.obvolin.extensions.shortDateFormatPattern
import com.obvolin.obvolin.ui.task.showSecondDigit
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Minute pickers in these dialogs hold indexes; the minute shown and returned is the index times
 * this step.
 */
val minutesStep = 5

@AndroidEntryPoint
class TimePeriodPickerDialog(): Hilt_TimePeriodPickerDialog() {

    private var _binding: TimePeriodPickerDialogBinding? = null
    private val viewModel: DayPickerViewModel by viewModels()

    /**
     * Both default to now and are replaced by the constructor and by each updatePeriod call. They
     * hold the values passed to the button callbacks.
     */
    private var chosenStartDate = Calendar.getInstance()
    private var chosenEndDate = Calendar.getInstance()

    constructor(configuration: Configuration): this() {
        this.configuration = configuration
        chosenStartDate = configuration.selectedDate.clone() as Calendar

        // A given end is used as it is; otherwise the dialog proposes a one-hour period.
        if (configuration.endDate != null) {
            chosenEndDate = configuration.endDate.clone() as Calendar
        } else {
            chosenStartDate.set(Calendar.SECOND, 0)

            // For today, the start moves to the next full hour, so 14:20 becomes 15:00. If the
            // current hour is 23, the selected date's own hour and minute are kept. Other days
            // start at 11:00.
            if (DateUtils.isToday(chosenStartDate.timeInMillis)) {
                val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                if (currentHour < 23) {
                    chosenStartDate.set(Calendar.HOUR_OF_DAY, currentHour + 1)
                    chosenStartDate.set(Calendar.MINUTE, 0)
                }
            } else {
                chosenStartDate.set(Calendar.HOUR_OF_DAY, 11)
                chosenStartDate.set(Calendar.MINUTE, 0)
            }

            val endDate = chosenStartDate.clone() as Calendar
            // Adding one hour may cross midnight: a 23:30 start gives an end at 00:30 the next
            // day.
            endDate.add(Calendar.HOUR, 1)
            chosenEndDate = endDate
        }
    }

    override fun onStart() {
        super.onStart()
        // The dim is cleared unless showDim is true; with no configuration, nothing changes.
        if(configuration?.showDim == false){
            dialog?.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )
        }
        // make any dialog expand fully
        view?.post {
            val parentView = view?.parent as? View
            val behavior = (parentView?.layoutParams as? CoordinatorLayout.LayoutParams)
                ?.behavior as? BottomSheetBehavior<*>
            behavior?.peekHeight = resources.displayMetrics.heightPixels
        }
    }

    /**
     * Set only by the secondary constructor. It is null after re-creation through the no-argument
     * constructor, and onCreateView then dismisses the dialog.
     */
    private var configuration: Configuration? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TimePeriodPickerDialogBinding.inflate(inflater, container, false)
        val root: View = binding.root

        if (configuration == null) {
            dismissAllowingStateLoss()
            return root
        }

        binding.startHours.minValue = 0
        binding.startHours.maxValue = 23
        binding.startHours.value = chosenStartDate.get(Calendar.HOUR_OF_DAY)
        // Every picker passes chosenStartDate only as the source of the day; the hour and minute
        // come from the pickers.
        binding.startHours.setOnValueChangedListener { _, _, _ -> updatePeriod(chosenStartDate) }

        binding.startHours.children.forEach { child ->
            if (child is EditText) {
                child.filters = emptyArray()
            }
        }

        binding.startMinutes.minValue = 0
        // 55 / 5 = 11, so indexes 0 to 11 stand for minutes 0 to 55. A start minute of 37 maps to
        // index 7, which is shown as 35.
        binding.startMinutes.maxValue = 55 / minutesStep
        binding.startMinutes.value = chosenStartDate.get(Calendar.MINUTE) / minutesStep
        binding.startMinutes.setFormatter { value -> (value * minutesStep).toString().showSecondDigit(true) }
        binding.startMinutes.setOnValueChangedListener { _, _, _ -> updatePeriod(chosenStartDate) }
        binding.startMinutes.children.forEach { child ->
            if (child is EditText) {
                child.filters = emptyArray()
            }
        }

        binding.endHours.minValue = 0
        binding.endHours.maxValue = 23
        binding.endHours.value = chosenEndDate.get(Calendar.HOUR_OF_DAY)
        binding.endHours.setOnValueChangedListener { _, _, _ -> updatePeriod(chosenStartDate) }

        binding.endHours.children.forEach { child ->
            if (child is EditText) {
                child.filters = emptyArray()
            }
        }

        binding.endMinutes.minValue = 0
        binding.endMinutes.maxValue = 55 / minutesStep
        binding.endMinutes.value = chosenEndDate.get(Calendar.MINUTE) / minutesStep
        binding.endMinutes.setFormatter { value -> (value * minutesStep).toString().showSecondDigit(true) }
        binding.endMinutes.setOnValueChangedListener { _, _, _ -> updatePeriod(chosenStartDate) }
        binding.endMinutes.children.forEach { child ->
            if (child is EditText) {
                child.filters = emptyArray()
            }
        }

        // Runs again on every settings change. A time format of exactly HH selects 24-hour labels,
        // and invalidate redraws the pickers with the new formatter.
        viewModel.userSettings.observe(viewLifecycleOwner) {
            val is24hourFormat = it.timeFormat == "HH"
            binding.startHours.setFormatter { value -> value.formatHour(is24hourFormat) }
            binding.startHours.invalidate()
            binding.endHours.setFormatter { value -> value.formatHour(is24hourFormat) }
            binding.endHours.invalidate()

            // Appends the weekday in parentheses after the user's short date pattern; Locale.US
            // gives the weekday name in English.
            val dateFormat = it.shortDateFormatPattern() + " (EEEE)"
            binding.description.text =
                SimpleDateFormat(dateFormat, Locale.US).format(chosenStartDate.time)
        }

        binding.leftButton.setOnClickListener {
            configuration!!.onLeftButtonClick?.invoke(chosenStartDate, chosenEndDate)
            dismissAllowingStateLoss()
        }

        binding.rightButton.setOnClickListener {
            configuration!!.onRightButtonClick?.invoke(chosenStartDate, chosenEndDate)
            dismissAllowingStateLoss()
        }

        // The left button appears only when a model is given; the right button's model is required
        // and is always applied.
        configuration!!.leftButtonModel?.let { model ->
            binding.leftButton.text = model.text
            binding.leftButton.backgroundTintList = ColorStateList.valueOf(model.backgroundColor)
            binding.leftButton.setTextColor(model.textColor)
        }
        binding.leftButton.visibility =
            if (configuration?.leftButtonModel == null) View.GONE else View.VISIBLE

        configuration!!.rightButtonModel.let { model ->
            binding.rightButton.text = model.text
            binding.rightButton.backgroundTintList = ColorStateList.valueOf(model.backgroundColor)
            binding.rightButton.setTextColor(model.textColor)
        }

        binding.titleGroup.visibility =
            if (configuration?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.title.text = configuration?.title

        // Hands the current start and this dialog itself to the caller.
        binding.description.setOnClickListener {
            configuration!!.onDescriptionClick?.invoke(chosenStartDate, this)
        }
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Rebuilds start and end from the picker values once, which rounds the minutes to the
        // step, and shows the initial duration before any change.
        updatePeriod(chosenStartDate)

        return root
    }

    /**
     * Reads the pickers through binding, so it works only after onCreateView. It rebuilds both
     * times on the day of date and writes the duration text.
     */
    fun updatePeriod(date: Calendar) {
        chosenStartDate = getStartTime(date)
        chosenEndDate = getEndTime(date)
        binding.period.text = "Duration: ${context?.let {
            it.getHourPeriodBetween(chosenStartDate, chosenEndDate)
        }}"
    }

    /**
     * Keeps date's day, seconds and milliseconds and overwrites only the hour and minute from the
     * pickers.
     */
    fun getStartTime(date: Calendar): Calendar {
        val startDate = date.clone() as Calendar
        startDate.set(Calendar.HOUR_OF_DAY, binding.startHours.value)
        startDate.set(Calendar.MINUTE, binding.startMinutes.value * minutesStep)
        return startDate
    }

    fun getEndTime(date: Calendar): Calendar {
        val endDate = date.clone() as Calendar
        endDate.set(Calendar.HOUR_OF_DAY, binding.endHours.value)
        endDate.set(Calendar.MINUTE, binding.endMinutes.value * minutesStep)
        // Only an end strictly before the start rolls over: a start of 22:30 and an end of 00:15
        // move the end to the next day, 1 h 45 min later. Equal times give a zero-length period.
        if (getStartTime(date).timeInMillis > endDate.timeInMillis) endDate.add(Calendar.DATE, 1)
        return endDate
    }

    class Configuration(
        val selectedDate: Calendar,
        val endDate: Calendar? = null,
        val leftButtonModel: ButtonModel? = null,
        val onLeftButtonClick: ((Calendar, Calendar) -> Unit)? = null,
        val rightButtonModel: ButtonModel,
        val onRightButtonClick: ((Calendar, Calendar) -> Unit)? = null,
        val onDescriptionClick: ((Calendar, BottomSheetDialogFragment) -> Unit)? = null,
        val title: String? = null,
        val showDim: Boolean = false,
    )
}
