/*
 * Bottom sheet for picking one task status. Callers pass a Configuration holding the statuses, the
 * current selection, an optional title, a dim flag and a callback. onCreateView feeds these into a
 * TaskStatusAdapter; tapping a row runs the callback and then dismisses the sheet. The
 * configuration lives only in the instance. A fragment the system rebuilds through the no-argument
 * constructor therefore has none and closes itself. onStart removes the background dim unless
 * showDim was requested.
 */
package com.obvolin.obvolin.ui.task.details.status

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
import com.obvolin.obvolin.fragment.TaskStatusF
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TaskStatusPickerDialog : BottomSheetDialogFragment {

    // Null when the fragment is recreated by the system; the dialog then dismisses itself.
    private val configuration: Configuration?

    constructor() : super() {
        configuration = null
    }

    constructor(configuration: Configuration) : super() {
        this.configuration = configuration
    }

    class Configuration(
        val selectedStatus: TaskStatusF?,
        val statuses: List<TaskStatusF>,
        val onStatusSelected: (TaskStatusF) -> Unit,
        val title: String? = null,
        val showDim: Boolean = false
    )

    private var _binding: RemindPeriodPickerDialogBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun onStart() {
        super.onStart()
        // The comparison is false for a null configuration, since a null safe call yields null
        // rather than false. A recreated dialog therefore keeps the default dim and only an
        // explicit showDim = false clears it.
        if (configuration?.showDim == false) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            RemindPeriodPickerDialogBinding.inflate(inflater, container, false)
        // A View must still be returned, so the inflated root comes back even though the dialog is
        // being dismissed.
        if (configuration == null) {
            dismissAllowingStateLoss()
            return binding.root
        }

        binding.close.setOnClickListener { dismissAllowingStateLoss() }

        // A null title leaves the title view showing no text.
        binding.title.text = configuration.title

        val adapter = TaskStatusAdapter(
            configuration.statuses,
            configuration.selectedStatus
        ) {
            // The callback runs before the dismiss, so the caller receives the choice while the
            // fragment is still attached.
            configuration.onStatusSelected(it)
            dismissAllowingStateLoss()
        }

        val layoutManager = LinearLayoutManager(context)
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
        val divider = DividerItemDecoration(context, layoutManager.orientation)
        // setDrawable is only called when the list_divider resource resolves; otherwise the
        // divider keeps whatever drawable it already has.
        ContextCompat.getDrawable(binding.root.context, R.drawable.list_divider)?.let {
            divider.setDrawable(it)
        }
        binding.recycler.addItemDecoration(divider)

        return binding.root
    }
}
