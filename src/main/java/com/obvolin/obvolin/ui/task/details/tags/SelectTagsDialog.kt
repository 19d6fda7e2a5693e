/*
 * Shows a workspace's tags in a searchable dialog and returns the chosen ones through a callback.
 * onCreateView loads the workspace's tags through the view model and filters them by the search
 * query whenever either changes. The adapter holds the selection, seeded from the configuration.
 * Done passes that selection to onTagsSelected, and adding a tag hands the same configuration to
 * AddTagDialog.
 */
package com.obvolin.obvolin.ui.task.details.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.SelectTagsDialogBinding
import com.obvolin.obvolin.extensions.DividerItemDecoration
import com.obvolin.obvolin.extensions.combineWith
import com.obvolin.obvolin.fragment.TagF
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.ui.login.afterTextChanged
import com.obvolin.obvolin.ui.tag.create.AddTagDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectTagsDialog : Hilt_SelectTagsDialog {
    class Configuration(
        val workspace: WorkspaceF,
        val selectedTags: List<TagF>,
        val onTagsSelected: (List<TagF>) -> Unit,
    )

    /**
     * The framework recreates fragments through this constructor, so a recreated dialog has no
     * configuration and closes itself in onCreateView.
     */
    constructor() : super() {
        configuration = null
    }

    constructor(configuration: Configuration) : super() {
        this.configuration = configuration
    }

    private val configuration: Configuration?
    private val viewModel by viewModels<SelectTagsViewModel>()
    private var _binding: SelectTagsDialogBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SelectTagsDialogBinding.inflate(inflater, container, false)
        val root: View = binding.root
        val configuration = configuration
        // Without a configuration there is no workspace or callback, so the dialog dismisses
        // itself but still returns the inflated root, because onCreateView must return a View.
        if (configuration == null) {
            dismissAllowingStateLoss()
            return root
        }
        val adapter = SelectTagsAdapter()
        viewModel.loadTags(configuration.workspace.id)
        binding.done.setOnClickListener {
            // The dialog is dismissed before the callback runs, and the callback receives the
            // adapter's selection list itself.
            dismissAllowingStateLoss()
            configuration.onTagsSelected(adapter.selectedTags)
        }
        binding.search.afterTextChanged {
            viewModel.query.value = it
        }
        // Pre-fills the selection so tags chosen earlier start out selected.
        adapter.selectedTags.addAll(configuration.selectedTags)
        val layoutManager = LinearLayoutManager(context)
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
        val divider = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        ContextCompat.getDrawable(binding.root.context, R.drawable.list_space_divider)?.let {
            divider.setDrawable(it)
        }
        binding.recycler.addItemDecoration(divider)
        viewModel.tags.combineWith(viewModel.query).observe(viewLifecycleOwner) {
            val (tags, query) = it
            binding.loading.visibility = View.GONE
            binding.recycler.visibility = View.VISIBLE
            // The match ignores case, and an empty query matches every tag; for example, "ur"
            // keeps "Urgent".
            val items = tags.filter {
                it.name.contains(query, true)
            }
            binding.emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
        viewModel.isError.observe(viewLifecycleOwner) {
            if (it) {
                binding.loading.visibility = View.GONE
                Toast.makeText(requireContext(), "Network error occurred while loading tags", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        adapter.onAddTagClick = {
            if (configuration.workspace.acl.change_settings) {
                // AddTagDialog receives the same configuration, so the workspace and callback
                // carry over after this dialog closes.
                AddTagDialog(configuration).show(parentFragmentManager, "AddTag")
                dismissAllowingStateLoss()
            } else {
                Toast.makeText(requireContext(), "Only workspace admin can add tags", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        return root
    }
}
