/*
 * Shows a dialog where the user edits a team name kept in the shared RenameTeamState and sees the
 * progress of the resulting mutation. Each edit is pushed into state.name, and a subscription on
 * that subject switches the send icon and writes the value back into the field when it differs, so
 * outside changes such as clear() reach the input. Send calls the view model only for non-blank
 * names, and mutationStatus swaps the button for a spinner, dismisses on completion or shows a
 * toast on error.
 */
package com.obvolin.obvolin.ui.team.rename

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
import com.obvolin.obvolin.databinding.RenameTeamDialogBinding
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.disableNewLine
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class RenameTeamDialog : Hilt_RenameTeamDialog<RenameTeamDialogBinding>() {

    @Inject
    lateinit var state: RenameTeamState

    @Inject
    lateinit var viewerRepository: ViewerRepository

    private val viewModel: RenameTeamViewModel by viewModels()

    /**
     * Holds the state.name subscription and is cleared rather than disposed in onDestroyView, so
     * it can take a new subscription if the view is created again.
     */
    private var disposable = CompositeDisposable()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): RenameTeamDialogBinding =
        RenameTeamDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener { dismissAllowingStateLoss() }

        with(binding.projectName) {
            disableNewLine()
            // Added to the filters already present, keeping them, and caps input at 55 characters.
            filters += InputFilter.LengthFilter(55)
            requestFocus()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable becomes an empty string, which the subscriber treats as
                    // blank.
                    state.name.onNext(s?.toString() ?: "")
                }
            })
        }

        // BehaviorSubject replays its current value, so the icon and field are set as soon as this
        // subscribes.
        state.name
            .distinctUntilChanged()
            .subscribe { name ->
                binding.send.setImageResource(
                    if (name.trim().isEmpty()) R.drawable.ic_send_disabled_34dp
                    else R.drawable.ic_send_34dp
                )

                // Skipping equal text keeps the user's cursor in place; when setText does run, its
                // afterTextChanged echo emits the same name, which distinctUntilChanged drops.
                if (binding.projectName.text.toString() != name) {
                    binding.projectName.setText(name)
                    binding.projectName.setSelection(binding.projectName.text.length)
                }
            }
            .let { disposable.add(it) }

        binding.send.setOnClickListener {
            val name = state.name.value
            // Uses the same blank rule as the icon, so a send button that looks disabled does
            // nothing.
            if (!name.isNullOrBlank()) {
                viewModel.createProject()
            }
        }

        viewModel.mutationStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                MutationStatus.Progress -> {
                    binding.send.visibility = View.INVISIBLE
                    binding.sendProgress.visibility = View.VISIBLE
                }
                MutationStatus.Completed -> {
                    dismissAllowingStateLoss()
                }
                is MutationStatus.Error -> {
                    binding.send.visibility = View.VISIBLE
                    binding.sendProgress.visibility = View.GONE
                    Toast.makeText(context, "Network error occurred while renaming a team", Toast.LENGTH_SHORT).show()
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
        // Stops the subscription from touching binding after the view is gone, since the singleton
        // state outlives this dialog.
        disposable.clear()
    }
}
