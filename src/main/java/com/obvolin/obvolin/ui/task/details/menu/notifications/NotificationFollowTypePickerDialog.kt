/*
 * Bottom sheet for choosing a follow type. It lists every type, marks the configured selection,
 * and on a tap hands the choice to the configuration's callback and closes. All input comes from a
 * Configuration passed to the constructor, not from saved arguments. The no-argument constructor
 * leaves it null; that is the path taken when the framework re-creates the fragment, and in that
 * case the sheet dismisses itself as soon as its view is created.
 */
package com.obvolin.obvolin.ui.task.details.menu.notifications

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

class NotificationFollowTypePickerDialog : BottomSheetDialogFragment {

    /**
     * Held only in memory and never written to saved state, so it is lost on re-creation.
     */
    private val configuration: Configuration?

    constructor() : super() {
        // Needed by the framework to instantiate the fragment; a sheet built this way has nothing
        // to show.
        configuration = null
    }

    constructor(configuration: Configuration) : super() {
        this.configuration = configuration
    }

    private var _binding: RemindPeriodPickerDialogBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding
        get() = _binding!!

    /**
     * A null title leaves the title empty. The dim behind the sheet is off unless showDim is true.
     */
    class Configuration(
        val selectedType: NotificationFollowType?,
        val onTypeSelected: (NotificationFollowType) -> Unit,
        val title: String? = null,
        val showDim: Boolean = false
    )

    override fun onStart() {
        super.onStart()
        /**
         * Done in onStart because the dialog window exists by then. With showDim true the default
         * dimming is left in place.
         */
        if (configuration != null && !configuration.showDim) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = RemindPeriodPickerDialogBinding.inflate(inflater, container, false)

        // onCreateView still has to return a view, so the root is returned while the dismissal is
        // posted. The state-loss variant avoids an exception if the state is already saved.
        if (configuration == null) {
            dismissAllowingStateLoss()
            return binding.root
        }

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.title.text = configuration.title

        // The callback runs before the sheet is dismissed.
        val adapter = NotificationFollowAdapter(
            types = NotificationFollowType.values().toList(),
            selectedType = configuration.selectedType,
            onTypeClick = {
                configuration.onTypeSelected(it)
                dismissAllowingStateLoss()
            }
        )
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter

        val decoration = DividerItemDecoration(
            context,
            LinearLayoutManager.VERTICAL
        )
        // The custom divider is applied only if the drawable resolves; otherwise the decoration
        // keeps its own default.
        ContextCompat.getDrawable(binding.root.context, R.drawable.list_divider)?.also {
            decoration.setDrawable(it)
        }
        binding.recycler.addItemDecoration(decoration)

        return binding.root
    }
}
