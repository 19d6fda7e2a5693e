/*
 * A dialog for inviting someone to a team by email address. Text typed into projectName is pushed
 * into the shared InviteTeamMemberState.name subject, and a subscription to that subject updates
 * the send icon and writes the value back into the field. The send click checks the input against
 * the emails in state.members before calling viewModel.createProject(). The view model's
 * mutationStatus then switches between the send button and a progress indicator, and dismisses the
 * dialog on completion.
 */
package com.obvolin.obvolin.ui.people.team.invite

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
import androidx.lifecycle.Observer
import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.databinding.InviteTeamMemberDialogBinding
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.disableNewLine
import com.obvolin.obvolin.extensions.setAvatarImage
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class InviteTeamMemberDialog : Hilt_InviteTeamMemberDialog<InviteTeamMemberDialogBinding>() {
    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): InviteTeamMemberDialogBinding {
        return InviteTeamMemberDialogBinding.inflate(inflater, container, false)
    }

    @Inject
    lateinit var state: InviteTeamMemberState

    @Inject
    lateinit var viewerRepository: ViewerRepository

    private val viewModel by viewModels<InviteTeamMemberViewModel>()

    private var disposable = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        // state.team must already hold a value before this view is created, or the !! throws.
        binding.workspaceImage.setAvatarImage(null, state.team.value!!.name)
        binding.workspaceTitle.text = state.team.value!!.name
        binding.projectName.disableNewLine()
        // The += operator appends the 55-character limit to the existing filters instead of
        // replacing them.
        binding.projectName.filters += InputFilter.LengthFilter(55)
        binding.projectName.requestFocus()

        binding.projectName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is pushed as an empty string, so the subject only ever carries
                // non-null text.
                state.name.onNext(s?.toString() ?: "")
            }
        })


        // BehaviorSubject replays its current value on subscribe, so a name kept in the singleton
        // state is restored into the field. distinctUntilChanged drops repeated values.
        disposable.add(state.name.distinctUntilChanged().subscribe {
            binding.send.setImageResource(
                    if (Patterns.EMAIL_ADDRESS.matcher(it).matches())
                        R.drawable.ic_send_34dp else
                        R.drawable.ic_send_disabled_34dp
            )
            // Text coming from typing already matches, so it is skipped and the caret stays put.
            // Only a value set from elsewhere rewrites the field and moves the caret to the end.
            if (binding.projectName.text.toString() != it) {
                binding.projectName.setText(it)
                binding.projectName.setSelection(binding.projectName.text.length); }
        })

        binding.send.setOnClickListener {
            // Only an empty value stops the click. The email pattern above changes only the icon.
            if (state.name.value.isNullOrEmpty()) return@setOnClickListener
            // This is an exact, case-sensitive string match against each member's email. If
            // members has no value, orEmpty yields an empty list and nothing is checked.
            state.members.value.orEmpty().forEach {
                if(it.user.userF.email == state.name.value){
                    AlertDialog.Builder(requireActivity(), R.style.DeleteDialogTheme)
                            .setMessage("The user already added in this organization")
                            .setNegativeButton("Ok", null)
                            .show()
                    return@setOnClickListener
                }
            }
            viewModel.createProject()
        }

        viewModel.mutationStatus.observe(viewLifecycleOwner, Observer {
            when {
                it == MutationStatus.Progress -> {
                    binding.send.visibility = View.INVISIBLE
                    binding.sendProgress.visibility = View.VISIBLE
                }
                // Completed closes the dialog. Error and None restore the send button.
                it == MutationStatus.Completed -> dismissAllowingStateLoss()
                it is MutationStatus.Error -> {
                    binding.send.visibility = View.VISIBLE
                    binding.sendProgress.visibility = View.GONE
                    Toast.makeText(context, "Network error occurred while inviting a user", Toast.LENGTH_SHORT).show()
                }
                it == MutationStatus.None -> {
                    binding.send.visibility = View.VISIBLE
                    binding.sendProgress.visibility = View.GONE
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the subscriptions but keeps the container usable if the view is created
        // again.
        disposable.clear()
    }
}
