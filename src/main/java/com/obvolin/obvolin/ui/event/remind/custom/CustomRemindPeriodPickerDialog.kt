/*
 * Lets the user build a custom remind period from two NumberPickers, one for a unit and one for an
 * amount in that unit. The unit picker's positions are indexes into PeriodUnit.values(). The
 * amount picker holds a multiplier that is displayed and stored as multiplier times the unit's
 * step. Whenever the unit changes, setUpValue rebuilds the amount picker's formatter and range and
 * resets it to 1. Done sends Custom(multiplier × step, unit) to onPeriodSelected and closes the
 * sheet.
 */
package com.obvolin.obvolin.ui.event.remind.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText

import androidx.core.view.children

import com.obvolin.obvolin.databinding.CustomRemindPeriodPickerDialogBinding
import com.obvolin.obvolin.ui.event.remind.PeriodUnit
import com.obvolin.obvolin.ui.event.remind.PeriodUnit.DAY
import com.obvolin.obvolin.ui.event.remind.PeriodUnit.HOUR
import com.obvolin.obvolin.ui.event.remind.PeriodUnit.MINUTE
import com.obvolin.obvolin.ui.event.remind.PeriodUnit.MONTH
import com.obvolin.obvolin.ui.event.remind.PeriodUnit.WEEK
import com.obvolin.obvolin.ui.event.remind.RemindPeriod
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CustomRemindPeriodPickerDialog(
    private val configuration: Configuration? = null,
) : BottomSheetDialogFragment() {

    class Configuration(
        val selectedPeriod: RemindPeriod?,
        val onPeriodSelected: (RemindPeriod) -> Unit,
        val title: String? = null,
        val showDim: Boolean = false
    )

    private var _binding: CustomRemindPeriodPickerDialogBinding? = null
    private val binding get() = _binding!!

    override fun onStart() {
        super.onStart()
        if (configuration?.showDim == false) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = CustomRemindPeriodPickerDialogBinding.inflate(inflater, container, false)

        if (configuration == null) {
            dismissAllowingStateLoss()
            return binding.root
        }

        binding.title.text = configuration.title

        // This range only lasts until the setUpValue call at the end, which replaces maxValue for
        // the starting unit.
        binding.value.minValue = 1
        binding.value.maxValue = 100

        // Drop the picker's input filters so formatted values are shown
        binding.value.children.forEach {
            (it as? EditText)?.apply {
                filters = emptyArray()
            }
        }

        // A selected None or EventTime is not Custom, so it falls back to MINUTE with amount 5,
        // which is multiplier 1 and shows as "5".
        val selectedPeriod = configuration.selectedPeriod as? RemindPeriod.Custom
        val selectedUnit = selectedPeriod?.periodUnit ?: PeriodUnit.MINUTE
        val selectedPeriodAmount = selectedPeriod?.amount ?: selectedUnit.getStep()
        // The unit picker depends on PeriodUnit.values() order, so reordering the enum shifts
        // which unit each position means.
        val selectedUnitIndex = PeriodUnit.values().indexOf(selectedUnit)

        binding.period.minValue = 0
        binding.period.maxValue = PeriodUnit.values().size - 1
        binding.period.value = selectedUnitIndex

        // The when lists every unit, so adding a PeriodUnit makes this fail to compile until a
        // label is added.
        binding.period.setFormatter {
            when (PeriodUnit.values()[it]) {
                MINUTE -> "Minutes"
                HOUR -> "Hours"
                DAY -> "Days"
                WEEK -> "Weeks"
                MONTH -> "Months"
            }
        }

        binding.period.children.forEach {
            (it as? EditText)?.apply {
                filters = emptyArray()
            }
        }

        // Any unit change resets the amount to its first step, because the old multiplier may
        // exceed the new unit's range.
        binding.period.setOnValueChangedListener { _, _, newVal ->
            setUpValue(periodUnit = PeriodUnit.values()[newVal], selectedValue = 1L)
        }

        binding.done.setOnClickListener {
            val periodUnit = PeriodUnit.values()[binding.period.value]
            // For example, with MINUTE and picker value 3, this produces Custom(15, MINUTE).
            configuration.onPeriodSelected.invoke(RemindPeriod.Custom(binding.value.value * periodUnit.getStep(), periodUnit))
            dismissAllowingStateLoss()
        }

        // Integer division turns the stored amount back into a multiplier, so Custom(30, MINUTE)
        // becomes 6, while Custom(7, MINUTE) truncates to 1 and shows "5".
        setUpValue(periodUnit = selectedUnit, selectedValue = selectedPeriodAmount / selectedUnit.getStep())

        return binding.root
    }

    private fun setUpValue(periodUnit: PeriodUnit, selectedValue: Long) {
        binding.value.setFormatter {
            (periodUnit.getStep() * it).toString()
        }
        // The maximum is set before the value, so the value is held to this unit's range. MINUTE
        // gives 60/5 = 12 positions showing 5 to 60, and MONTH gives 12.
        binding.value.maxValue = (periodUnit.getMaximum() / periodUnit.getStep()).toInt()
        binding.value.value = selectedValue.toInt()
    }

    /**
     * This is the spacing between displayed amounts and is both the display and the stored
     * multiplier, so MINUTE moves in 5s and every other unit moves in 1s.
     */
    private fun PeriodUnit.getStep(): Long =
        when (this) {
            MINUTE -> 5L
            HOUR -> 1L
            DAY -> 1L
            WEEK -> 1L
            MONTH -> 1L
        }

    /**
     * This is the largest total amount offered per unit, and it is divided by getStep to get the
     * picker's top position.
     */
    private fun PeriodUnit.getMaximum(): Long =
        when (this) {
            MINUTE -> 60L
            HOUR -> 60L
            DAY -> 90L
            WEEK -> 52L
            MONTH -> 12L
        }
}
