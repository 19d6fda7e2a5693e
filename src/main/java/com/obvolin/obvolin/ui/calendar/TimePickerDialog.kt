/*
 * Bottom sheet for picking a length of time as hours (0 to 100) and minutes in five-minute steps.
 * It opens on a default pair and reports the chosen hours and minutes to the listener when the
 * button is tapped.
 */
package com.obvolin.obvolin.ui.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.core.view.children
import com.obvolin.obvolin.databinding.TimePickerDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TimePickerDialog() : BottomSheetDialogFragment() {
    private var _binding: TimePickerDialogBinding? = null
    private val binding get() = _binding!!
    private var onTimePickedListener: ((Int, Int) -> Unit)? = null
    /**
     * First is hours and second is minutes. The minutes are rounded down to the step, so (1, 47)
     * opens at 1 hours 45 minutes.
     */
    private var defaultTime: Pair<Int, Int> = Pair(0, 0)
    /**
     * The dim behind the sheet is removed unless the three-argument constructor asked for it.
     */
    private var shouldDim = false

    constructor(
        defaultTime: Pair<Int, Int>,
        onTimePickedListener: (Int, Int) -> Unit
    ) : this() {
        this.onTimePickedListener = onTimePickedListener
        this.defaultTime = defaultTime
    }

    constructor(
        defaultTime: Pair<Int, Int>,
        shouldDim: Boolean,
        onTimePickedListener: (Int, Int) -> Unit
    ) : this() {
        this.onTimePickedListener = onTimePickedListener
        this.defaultTime = defaultTime
        this.shouldDim = shouldDim
    }

    override fun onStart() {
        super.onStart()
        if (!shouldDim) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = TimePickerDialogBinding.inflate(inflater, container, false)
        val view = binding.root

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.hours.apply {
            minValue = 0
            // Hours range from 0 to 100 and are labelled as a count, not as a clock hour.
            maxValue = 100
            value = defaultTime.first
            setFormatter {
                "$it hours"
            }
            children.forEach {
                (it as? EditText)?.filters = arrayOf()
            }
        }

        binding.minutes.apply {
            minValue = 0
            maxValue = 60 / minutesStep - 1
            value = defaultTime.second / minutesStep
            setFormatter {
                "${it * minutesStep} minutes"
            }
            children.forEach {
                (it as? EditText)?.filters = arrayOf()
            }
        }

        // A null listener, as after re-creation through the no-argument constructor, dismisses the
        // sheet.
        if (onTimePickedListener == null) {
            dismissAllowingStateLoss()
        }

        binding.button.setOnClickListener {
            // Reports real minutes, so index 9 becomes 45.
            onTimePickedListener?.invoke(
                binding.hours.value,
                binding.minutes.value * minutesStep
            )
            dismissAllowingStateLoss()
        }

        return view
    }
}
