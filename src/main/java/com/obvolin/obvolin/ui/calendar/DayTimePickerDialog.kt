/*
 * Shows a full-height bottom sheet where the user picks a day from a month-by-month calendar list
 * and a start and end time from four number pickers. The confirm button hands both times to the
 * listener as Calendar values. The listener and the initial times come only through the secondary
 * constructor. Tapping a day stores it in chosenDate, and the confirm button combines that day
 * with the picker values. Hours run from 0 to 23, and each minute picker holds an index that the
 * code multiplies by five.
 */
package com.obvolin.obvolin.ui.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvolin.obvolin.databinding.DayTimePickerDialogBinding
import com.obvolin.obvolin.extensions.getDayStart
import com.obvolin.obvolin.ui.task.showSecondDigit
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import org.joda.time.DateTime
import org.joda.time.Months

class DayTimePickerDialog() : BottomSheetDialogFragment() {
    private var _binding: DayTimePickerDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * Receives start and end. It is null after the system re-creates the fragment through the
     * no-argument constructor, and onCreateView then dismisses the sheet at once.
     */
    private var onTimePickedListener: ((Calendar, Calendar) -> Unit)? = null
    private var chosenStartTime: Calendar? = null
    private var chosenEndTime: Calendar? = null
    private lateinit var adapter: CalendarRecycleAdapter

    /**
     * Defaults to the current moment, so confirming without tapping a day uses today and keeps the
     * current seconds and milliseconds.
     */
    private var chosenDate: Calendar = Calendar.getInstance()

    constructor(
        chosenStartTime: Calendar? = null,
        chosenEndTime: Calendar? = null,
        onTimePickedListener: (Calendar, Calendar) -> Unit
    ) : this() {
        this.onTimePickedListener = onTimePickedListener
        this.chosenStartTime = chosenStartTime
        this.chosenEndTime = chosenEndTime
    }

    override fun onStart() {
        super.onStart()

        // Expand the bottom sheet to the full screen height once it is laid out
        view?.post {
            val parent = view?.parent as? View
            parent?.let {
                val params = it.layoutParams as? CoordinatorLayout.LayoutParams
                val behavior = params?.behavior as? BottomSheetBehavior<*>
                // A peek height equal to the screen height leaves no collapsed state shorter than
                // the screen, and post runs this only after the view has a parent with a behavior.
                behavior?.peekHeight = resources.displayMetrics.heightPixels
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DayTimePickerDialogBinding.inflate(inflater, container, false)
        val view = binding.root
        if (onTimePickedListener == null) {
            dismissAllowingStateLoss()
            return view
        }
        adapter = CalendarRecycleAdapter(
            resources.displayMetrics.widthPixels,
            Calendar.getInstance(),
            Calendar.getInstance(),
            null,
            null,
            2,
            false,
            true,
            null,
        ) {
            // Each tapped day replaces chosenDate; a null day would throw here.
            chosenDate = it!!
        }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter

        // Scrolls to the row whose index equals the number of whole months from getDayStart(0) to
        // now.
        binding.recycler.scrollToPosition(
            Months.monthsBetween(
                getDayStart(0),
                DateTime()
            ).months
        )

        binding.waitingListButton.setOnClickListener {
            val start = Calendar.getInstance()
            start.timeInMillis = chosenDate.timeInMillis
            // Copies chosenDate's day and overwrites only the hour and minute, so minute picker
            // index 7 becomes minute 35.
            start.set(Calendar.HOUR_OF_DAY, binding.startHours.value)
            start.set(Calendar.MINUTE, binding.startMinutes.value * 5)

            val end = Calendar.getInstance()
            end.timeInMillis = chosenDate.timeInMillis
            end.set(Calendar.HOUR_OF_DAY, binding.endHours.value)
            end.set(Calendar.MINUTE, binding.endMinutes.value * 5)

            // An end time before the start time means the period ends on the next day
            if (end.timeInMillis < start.timeInMillis) {
                // For example, a start of 23:00 and an end of 01:30 put the end on the following
                // day, 2.5 hours later; equal times stay on the same day.
                end.add(Calendar.DAY_OF_MONTH, 1)
            }

            onTimePickedListener?.invoke(
                start,
                end
            )
            dismissAllowingStateLoss()
        }

        binding.startHours.apply {
            minValue = 0
            maxValue = 23
            // Without a given start, the picker opens at the current hour.
            value = (chosenStartTime ?: Calendar.getInstance()).get(Calendar.HOUR_OF_DAY)
            setFormatter {
                it.toString().showSecondDigit(true)
            }
            // Removes the input filters NumberPicker puts on its inner EditText, so those filters
            // no longer restrict typed text.
            children.forEach {
                (it as? EditText)?.filters = arrayOf()
            }
        }

        binding.startMinutes.apply {
            minValue = 0
            // 60 / 5 - 1 = 11, so indexes 0 to 11 cover minutes 0 to 55.
            maxValue = 60 / minutesStep - 1
            // Integer division rounds down to the step: minute 37 gives index 7, which is
            // displayed as 35.
            value = (chosenStartTime ?: Calendar.getInstance()).get(Calendar.MINUTE) / minutesStep
            setFormatter {
                (it * minutesStep).toString().showSecondDigit(true)
            }
            children.forEach {
                (it as? EditText)?.filters = arrayOf()
            }
        }

        binding.endHours.apply {
            minValue = 0
            maxValue = 23
            // Without a given end, the picker defaults to one hour after the current hour, and the
            // modulo wraps 23 to 0.
            value = chosenEndTime?.get(Calendar.HOUR_OF_DAY)
                ?: ((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24)
            setFormatter {
                it.toString().showSecondDigit(true)
            }
            children.forEach {
                (it as? EditText)?.filters = arrayOf()
            }
        }

        binding.endMinutes.apply {
            minValue = 0
            maxValue = 60 / minutesStep - 1
            value = (chosenEndTime ?: Calendar.getInstance()).get(Calendar.MINUTE) / minutesStep
            setFormatter {
                (it * minutesStep).toString().showSecondDigit(true)
            }
            children.forEach {
                (it as? EditText)?.filters = arrayOf()
            }
        }

        return view
    }
}
