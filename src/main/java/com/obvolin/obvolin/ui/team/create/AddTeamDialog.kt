/*
 * Dialog for naming and creating a team in the workspace held by the injected AddTeamState. Typed
 * text is pushed into the state's name subject. Distinct name values update the send icon and are
 * written back into the field, so a name set elsewhere also shows there. Send checks the workspace
 * for a team with the same name before calling the view model. The view model's mutation status
 * swaps the button for a progress indicator, dismisses the dialog on completion, or shows a toast
 * on error.
 */
package com.obvolin.obvolin.ui.team.create

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.databinding.AddTeamDialogBinding
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.disableNewLine
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.teamsF
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class AddTeamDialog : Hilt_AddTeamDialog() {

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): AddTeamDialogBinding =
        AddTeamDialogBinding.inflate(inflater, container, false)

    @Inject
    lateinit var state: AddTeamState
    private val viewModel: AddTeamViewModel by viewModels()
    private var disposable = CompositeDisposable()

    @Inject
    lateinit var viewerRepository: ViewerRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The workspace subject must already hold a value when the view is created, or these
        // non-null assertions throw.
        binding.workspaceImage.setAvatarImage(state.workspace.value!!)
        binding.workspaceTitle.text = state.workspace.value!!.name
        binding.projectName.disableNewLine()
        binding.projectName.filters += InputFilter.LengthFilter(55)
        binding.projectName.requestFocus()
        binding.projectName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                state.name.onNext(s?.toString() ?: "")
            }
        })

        disposable.add(state.name.distinctUntilChanged().subscribe {
            binding.send.setImageResource(
                if (it.isBlank()) {
                    R.drawable.ic_send_disabled_34dp
                } else {
                    R.drawable.ic_send_34dp
                }
            )
            // The text is replaced only when it differs from the field, because setText fires
            // afterTextChanged again. After a replacement the cursor is moved to the end.
            if (binding.projectName.text.toString() != it) {
                binding.projectName.setText(it)
                binding.projectName.setSelection(binding.projectName.text.length)
            }
        })

        binding.send.setOnClickListener {
            // A blank name makes the send button do nothing.
            if (!state.name.value.isNullOrBlank()) {
                // The comparison is exact and case-sensitive: with a team "Design", the name
                // "design" passes. A missing workspace or team list counts as no duplicate.
                val isProjectExists = state.workspace.value?.teamsF()?.any { it.name == state.name.value } ?: false
                if (isProjectExists) {
                    AlertDialog.Builder(requireActivity(), R.style.DeleteDialogTheme)
                            .setMessage("The team with such name already exists in this organization")
                            .setNegativeButton("Ok", null)
                            .show()
                    return@setOnClickListener
                }
                viewModel.createProject()
            }
        }

        // Error and None both bring back the send button and hide the spinner. Only Error also
        // shows a toast.
        viewModel.mutationStatus.observe(viewLifecycleOwner) {
            if (it == MutationStatus.Progress) {
                binding.send.visibility = View.INVISIBLE
                binding.sendProgress.visibility = View.VISIBLE
            } else if (it == MutationStatus.Completed) {
                dismissAllowingStateLoss()
            } else if (it is MutationStatus.Error) {
                binding.send.visibility = View.VISIBLE
                binding.sendProgress.visibility = View.GONE

                Toast.makeText(context,
                        "Network error occurred while creating a team", Toast.LENGTH_SHORT).show()
            } else if (it == MutationStatus.None) {
                binding.send.visibility = View.VISIBLE
                binding.sendProgress.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops the name subscription so it no longer touches the destroyed view's
        // binding. A cleared CompositeDisposable can be reused if the view is created again.
        disposable.clear()
    }
}
