/*
 * Dialog fragment where the user types an e-mail and picks a team before handing off to the view
 * model's createProject. Each edit is pushed into the injected state's name stream. A subscription
 * on that stream swaps the send icon and writes the value back into the field, so values set on
 * the state elsewhere also appear. A second subscription renders the selected team. The send click
 * rejects e-mails already held by members, and the view model's mutation status then drives the
 * progress spinner, dismissal and error toast.
 */
package com.obvolin.obvolin.ui.people.workspace.invite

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
import com.obvolin.obvolin.databinding.InviteTeamMemberDialogBinding
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.disableNewLine
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.toOptionalOrAbsent
import com.obvolin.obvolin.fragment.TeamF
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class InviteWorkspaceMemberDialog : Hilt_InviteWorkspaceMemberDialog<InviteTeamMemberDialogBinding>() {

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): InviteTeamMemberDialogBinding {
        return InviteTeamMemberDialogBinding.inflate(inflater, container, false)
    }

    private val viewModel: InviteWorkspaceMemberViewModel by viewModels()

    @Inject
    lateinit var state: InviteWorkspaceMemberState

    @Inject
    lateinit var viewerRepository : ViewerRepository

    /**
     * Holds both Rx subscriptions. It is cleared in onDestroyView so they stop touching the
     * binding. Clearing rather than disposing lets the same container accept new subscriptions if
     * the view is recreated.
     */
    private val disposable = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }


        binding.projectName.disableNewLine()
        // Appending with += keeps any filters already installed while capping input at 55
        // characters.
        binding.projectName.filters += InputFilter.LengthFilter(55)

        binding.projectName.requestFocus()
        binding.projectName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty string, so the name stream never receives null.
                state.name.onNext(s?.toString() ?: "")
            }
        })

        disposable.add(state.name
            .distinctUntilChanged()
            .subscribe {
                binding.send.setImageResource(
                    if(Patterns.EMAIL_ADDRESS.matcher(it).matches())
                        R.drawable.ic_send_34dp
                    else R.drawable.ic_send_disabled_34dp
                )


                // Only differing values are written back. Otherwise each keystroke would call
                // setText, re-enter the watcher and move the cursor. The selection call then
                // places the cursor at the end after a programmatic update.
                if (binding.projectName.text.toString() != it) {
                    binding.projectName.setText(it)
                    binding.projectName.setSelection(binding.projectName.text.length)
                }
            })


        disposable.add(state.team
            .flatMap { it.getOrNull()?.let { team -> Observable.just(team) } ?: Observable.empty<TeamF>() }
            .distinctUntilChanged()
            .subscribe {
                binding.workspaceImage.setAvatarImage(
                    url = null,
                    name = it.name,
                )
                binding.workspaceTitle.text = it.name
            })

        // The chooser is built from the teams and selection as they are when it opens. Picking an
        // item writes to state.team, which the subscription above then renders.
        fun showTeamPicker() {
            TeamChooserDialog(
                TeamChooserDialog.Configuration(
                    items = state.teams.value.orEmpty().map { TeamChooserDialog.Item(it) },
                    selectedItem = state.team.value?.getOrNull()?.let { TeamChooserDialog.Item(it) },
                    onItemSelected = { state.team.onNext(it.team.toOptionalOrAbsent()) },
                    title = "Select team",
                    true,
                )
            ).show(parentFragmentManager, "TeamPicker")
        }

        binding.workspaceImage.setOnClickListener { showTeamPicker() }
        binding.workspaceTitle.setOnClickListener { showTeamPicker() }


        binding.send.setOnClickListener {
            // Reads the state rather than the field. The text watcher pushes every edit, so the
            // two normally agree.
            val inputText = state.name.value

            if (inputText.isNullOrEmpty()) return@setOnClickListener

            fun showUserAlreadyAddedDialog() {
                AlertDialog.Builder(requireActivity(), R.style.DeleteDialogTheme)
                    .setMessage("The user already added in this organization")
                    .setNegativeButton("Ok", null)
                    .show()
            }

            // Refuse to invite an e-mail that already belongs to a workspace member
            val isInWorkspaceUserFound = state.members.value.orEmpty()
                .any { it.user.userF.email == state.name.value }

            // Uses exact string equality, so an address differing only in letter case is not
            // caught here.
            if (isInWorkspaceUserFound) {
                showUserAlreadyAddedDialog()
                return@setOnClickListener
            }

            viewModel.createProject()
        }

        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        viewModel.mutationStatus.observe(viewLifecycleOwner) {
            if (it == MutationStatus.Progress) {
                binding.send.visibility = View.INVISIBLE
                binding.sendProgress.visibility = View.VISIBLE
            } else if (it == MutationStatus.Completed) {
                dismissAllowingStateLoss()
            } else if (it is MutationStatus.Error) {
                // Restores the send button so the user can retry after a failure.
                binding.send.visibility = View.VISIBLE
                binding.sendProgress.visibility = View.GONE
                Toast.makeText(context, "Network error occurred while inviting a user", Toast.LENGTH_SHORT).show()
            } else if (it == MutationStatus.None) {
                binding.send.visibility = View.VISIBLE
                binding.sendProgress.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
    }
}
