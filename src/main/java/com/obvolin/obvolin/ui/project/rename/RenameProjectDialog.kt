/*
 * Shows a dialog for typing a project's new name and keeps the text field and RenameProjectState's
 * name in step in both directions. Typing pushes into the state, and state values are written back
 * to the field and decide whether the send icon looks enabled. Send asks AddProjectViewModel to
 * rename. Its mutationStatus swaps the button for a progress indicator, dismisses the dialog on
 * success and shows a toast on error.
 */
package com.obvolin.obvolin.ui.project.rename

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.databinding.RenameProjectDialogBinding
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.disableNewLine
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class RenameProjectDialog : Hilt_RenameProjectDialog() {

    @Inject
    lateinit var state: RenameProjectState

    @Inject
    lateinit var viewerRepository: ViewerRepository

    private val viewModel: AddProjectViewModel by viewModels()

    private var disposable = CompositeDisposable()

    override fun inflateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): RenameProjectDialogBinding {
        return RenameProjectDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        binding.projectName.disableNewLine()
        // Appended with += so filters already on the field stay in place; the name is capped at 55
        // characters.
        binding.projectName.filters += InputFilter.LengthFilter(55)
        binding.projectName.requestFocus()

        binding.projectName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun afterTextChanged(p0: Editable?) {
                state.name.onNext(p0?.toString() ?: "")
            }
        })

        // distinctUntilChanged and the text comparison below stop a loop, because setText fires
        // afterTextChanged, which pushes the same string back into the state.
        disposable.add(state.name.distinctUntilChanged().subscribe {
            with(binding) {
                // A whitespace-only name such as "   " shows the disabled icon, matching the blank
                // check on send.
                send.setImageResource(
                    if (it.trim().isEmpty()) R.drawable.ic_send_disabled_34dp
                    else R.drawable.ic_send_34dp
                )

                if (projectName.text.toString() != it) {
                    projectName.setText(it)
                    // Moves the cursor to the end, so a value pushed from the state such as "Docs"
                    // leaves it at position 4.
                    projectName.setSelection(projectName.text.length)
                }
            }
        })

        binding.send.setOnClickListener {
            if (!state.name.value.isNullOrBlank()) viewModel.createProject()
        }

        // Tied to the view's lifecycle; because the view model outlives a recreated view, a new
        // view receives the current status at once, for example Progress while a rename is
        // running.
        viewModel.mutationStatus.observe(viewLifecycleOwner) {
            when (it) {
                MutationStatus.Progress -> {
                    binding.send.visibility = View.INVISIBLE
                    binding.sendProgress.visibility = View.VISIBLE
                }
                MutationStatus.Completed -> dismissAllowingStateLoss()
                is MutationStatus.Error -> {
                    binding.send.visibility = View.VISIBLE
                    binding.sendProgress.visibility = View.GONE
                    Toast.makeText(
                        context,
                        "Network error occurred while renaming a project",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                MutationStatus.None -> {
                    binding.send.visibility = View.VISIBLE
                    binding.sendProgress.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, not dispose, leaves the container usable if the view is created again.
        disposable.clear()
    }
}
