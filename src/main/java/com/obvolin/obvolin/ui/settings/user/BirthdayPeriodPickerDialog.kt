package com.obvolin.obvolin.ui.settings.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.core.view.children
import com.obvolin.obvolin.databinding.CustomRemindPeriodPickerDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.joda.time.MutableDateTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/**
 * Bottom sheet with a day picker and a month picker. The year of the given birthday is kept; with
 * none, the current year is used.
 */
class BirthdayPeriodPickerDialog(
    private val configuration: Configuration? = null,
) : BottomSheetDialogFragment() {

    class Configuration(
        val selectedBirthday: MutableDateTime?,
        val onBirthdaySelected: (MutableDateTime) -> Unit,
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

        // A recreated fragment has no configuration or callback, so it closes at once.
        if (configuration == null) {
            dismissAllowingStateLoss()
            return binding.root
        }

        binding.title.text = configuration.title

        val birthday = configuration.selectedBirthday?.copy() ?: MutableDateTime().apply {
            setMillisOfDay(0)
        }

        binding.period.minValue = 1
        binding.period.maxValue = 12
        binding.period.value = birthday.monthOfYear
        val monthFormat = DateTimeFormat.forPattern("MMMM").withLocale(Locale.US)
        binding.period.setFormatter { monthFormat.print(birthday.copy().apply { setDayOfMonth(1); setMonthOfYear(it) }) }

        // Month names are not numbers, so the picker's input filters are dropped.
        binding.period.children.forEach {
            (it as? EditText)?.apply {
                filters = emptyArray()
            }
        }

        binding.value.minValue = 1
        setUpDays(birthday, birthday.monthOfYear, birthday.dayOfMonth)

        // A new month keeps the day where that month has it, else takes its last day.
        binding.period.setOnValueChangedListener { _, _, newVal ->
            setUpDays(birthday, newVal, binding.value.value)
        }

        binding.done.setOnClickListener {
            birthday.setDayOfMonth(1)
            birthday.setMonthOfYear(binding.period.value)
            birthday.setDayOfMonth(binding.value.value)
            configuration.onBirthdaySelected.invoke(birthday)
            dismissAllowingStateLoss()
        }

        return binding.root
    }

    private fun setUpDays(birthday: MutableDateTime, month: Int, day: Int) {
        val daysInMonth = birthday.copy().apply { setDayOfMonth(1); setMonthOfYear(month) }
            .dayOfMonth().maximumValue
        binding.value.maxValue = daysInMonth
        binding.value.value = day.coerceAtMost(daysInMonth)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
