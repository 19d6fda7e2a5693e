/*
 * Shows a bottom sheet of users to pick an assignee from, driven by an optional Configuration that
 * holds the current selection, a selection callback, dimming and an optional fixed user list.
 * Without that list, the rows follow the users of the activity-scoped MainViewModel, and typing in
 * the search field refilters the same source by full name. Tapping a row passes that user to the
 * callback and closes the sheet.
 */
package com.obvolin.obvolin.ui.people

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvolin.obvolin.R
import com.obvolin.obvolin.base.BaseBottomSheetDialogFragment
import com.obvolin.obvolin.databinding.AssigneePickerDialogBinding
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.ui.MainViewModel

class AssigneePickerDialog(private val configuration: Configuration? = null) :
    BaseBottomSheetDialogFragment<AssigneePickerDialogBinding>() {

    override fun shouldDim(): Boolean {
        // A missing configuration counts as no dim.
        return configuration?.showDim == true
    }

    private val viewModel: MainViewModel by activityViewModels()
    private lateinit var adapter: AssigneeAdapter
    class Configuration(
        val selectedAssignee: String? = null,
        val onAssigneeSelected: (UserF) -> Unit,
        val showDim: Boolean = false,
        val preloadedUsers: List<UserF>? = null,
    )

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = AssigneePickerDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * Without a configuration there is no callback to report a choice to, so the sheet closes
         * at once.
         */
        if (configuration == null) {
            dismissAllowingStateLoss()
            return
        }

        adapter = AssigneeAdapter()
        /**
         * The fixed list is shown once, while the live list is set again on every change.
         */
        if (configuration.preloadedUsers == null) {
            viewModel.users.observe(viewLifecycleOwner) {
                adapter.setItems(it)
            }
        } else {
            adapter.setItems(configuration.preloadedUsers)
        }

        binding.search.setOnFocusChangeListener { _, hasFocus ->
            val showHint = !hasFocus && binding.search.text.isEmpty()
            binding.search.setCompoundDrawablesWithIntrinsicBounds(
                if (showHint) R.drawable.ic_search_16 else 0,
                0,
                0,
                0
            )
        }
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // If there is no fixed list and the live users have not loaded yet, typing changes
                // nothing.
                val users = configuration.preloadedUsers ?: viewModel.users.value ?: return
                adapter.setItems(users.filter {
                    // The match is case-sensitive, so "an" keeps "Jan" but drops "Anna"; a null
                    // name only matches an empty query.
                    s == null || (it.fullName ?: "").contains(s)
                })
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        val layoutManager = LinearLayoutManager(context)
        adapter.selectedAssignee = configuration.selectedAssignee
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
        adapter.setOnClick {
            configuration.onAssigneeSelected(it)
            dismissAllowingStateLoss()
        }
        /**
         * Posting the call delays focus and keyboard until the view's queue runs it.
         */
        binding.search.post {
            binding.search.requestFocus()
            binding.search.showKeyboard(true)
        }
    }

    // Opens the sheet expanded.
    override fun defaultState() = 3
}
