/*
 * Shows a bottom sheet with a fixed list of remind periods, and the caller supplies the current
 * choice and callbacks through Configuration. The list is handed to RemindPeriodAdapter together
 * with two handlers. Picking a listed period goes to onPeriodSelected, while the custom option
 * goes to onSetCustomRemindClicked. Either handler closes the sheet after its callback returns.
 * Without a Configuration the sheet closes as soon as its view is created.
 */
package com.obvolin.obvolin.ui.event.remind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.RemindPeriodPickerDialogBinding
import com.obvolin.obvolin.extensions.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RemindPeriodPickerDialog(
    private val configuration: Configuration? = null,
) : BottomSheetDialogFragment() {

    class Configuration(
        val selectedPeriod: RemindPeriod?,
        val onPeriodSelected: (RemindPeriod) -> Unit,
        val onSetCustomRemindClicked: (Unit) -> Unit,
        val title: String? = null,
        val showDim: Boolean = false,
    )

    private var _binding: RemindPeriodPickerDialogBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Rows appear in this order, from no reminder up to one day before.
     */
    private val periods = listOf(
        RemindPeriod.None,
        RemindPeriod.EventTime,
        RemindPeriod.Custom(5L, PeriodUnit.MINUTE),
        RemindPeriod.Custom(10L, PeriodUnit.MINUTE),
        RemindPeriod.Custom(15L, PeriodUnit.MINUTE),
        RemindPeriod.Custom(30L, PeriodUnit.MINUTE),
        RemindPeriod.Custom(1L, PeriodUnit.HOUR),
        RemindPeriod.Custom(2L, PeriodUnit.HOUR),
        RemindPeriod.Custom(1L, PeriodUnit.DAY),
    )

    override fun onStart() {
        super.onStart()
        // The dim is cleared only when a Configuration exists and showDim is false, which is its
        // default; with no Configuration the dim stays.
        if (configuration?.showDim == false) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = RemindPeriodPickerDialogBinding.inflate(inflater, container, false)

        // The inflated root is still returned, because onCreateView must return a View even while
        // the sheet is dismissing.
        if (configuration == null) {
            dismissAllowingStateLoss()
            return binding.root
        }

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.title.text = configuration.title

        val adapter = RemindPeriodAdapter(
            periods,
            configuration.selectedPeriod,
            {
                // The caller's callback runs before the sheet is dismissed.
                configuration.onPeriodSelected.invoke(it)
                dismissAllowingStateLoss()
            },
            {
                configuration.onSetCustomRemindClicked.invoke(Unit)
                dismissAllowingStateLoss()
            }
        )
        val layoutManager = LinearLayoutManager(context)

        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter

        // 1 = vertical orientation
        val itemDecoration = DividerItemDecoration(context, 1)
        // If the divider drawable cannot be loaded, the decoration keeps its own default drawable.
        ContextCompat.getDrawable(binding.root.context, R.drawable.list_divider)?.let { drawable ->
            itemDecoration.setDrawable(drawable)
        }
        binding.recycler.addItemDecoration(itemDecoration)

        return binding.root
    }
}
