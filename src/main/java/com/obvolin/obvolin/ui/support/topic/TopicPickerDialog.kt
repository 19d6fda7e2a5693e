/*
 * Bottom sheet that lists all TopicType values and hands the tapped one to the caller through a
 * Configuration passed to the constructor. onCreateView builds the list with a divider and marks
 * the configured selected topic. On a tap it calls onTopicSelected and then dismisses itself.
 * Without a Configuration there is nothing to show, so the sheet dismisses at once.
 */
package com.obvolin.obvolin.ui.support.topic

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

class TopicPickerDialog : BottomSheetDialogFragment {

    private var _binding: RemindPeriodPickerDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * Held only in memory, so a sheet recreated by the system through the no-argument constructor
     * gets null here.
     */
    private val configuration: Configuration?

    constructor() : super() {
        configuration = null
    }

    constructor(configuration: Configuration) : super() {
        this.configuration = configuration
    }

    override fun onStart() {
        super.onStart()
        // showDim defaults to false, so the backdrop stays undimmed unless a caller asks for it.
        if (configuration != null && !configuration.showDim) {
            // Remove screen dim
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = RemindPeriodPickerDialogBinding.inflate(inflater, container, false)

        if (configuration == null) {
            dismissAllowingStateLoss()
            return binding.root
        }

        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        binding.title.text = configuration.title

        val adapter = TopicAdapter(
            TopicType.values().toList(),
            configuration.selectedTopic
        ) { topic ->
            configuration.onTopicSelected(topic)
            // The callback runs first and the sheet closes afterwards, so a callback that throws
            // leaves the sheet open.
            dismissAllowingStateLoss()
        }

        val layoutManager = LinearLayoutManager(context)

        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter

        val dividerItemDecoration = DividerItemDecoration(
            context,
            LinearLayoutManager.VERTICAL
        )
        // setDrawable is called only if the divider resource resolves to a drawable.
        ContextCompat.getDrawable(binding.root.context, R.drawable.list_divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }

        binding.recycler.addItemDecoration(dividerItemDecoration)

        return binding.root
    }

    class Configuration(
        val selectedTopic: TopicType?,
        val onTopicSelected: (TopicType) -> Unit,
        val title: String? = null,
        val showDim: Boolean = false,
    )
}
