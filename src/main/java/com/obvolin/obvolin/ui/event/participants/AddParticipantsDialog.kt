/*
 * A bottom sheet where the user picks event participants from those already added, the project's
 * members and recent invitees, and can invite new external email addresses. The Configuration
 * passed to the constructor supplies the source lists and a callback. onCreateView builds two
 * lists: allParticipants holds everything that can be picked, and updatedParticipants holds the
 * current selection. It then wires up the adapter, the search field and the invite button. Each
 * toggle, search edit or invite calls updateList, which rebuilds the visible sections from the
 * configuration, the search text and the current selection. Done closes the sheet and passes the
 * selection to onParticipantSelected.
 */
package com.obvolin.obvolin.ui.event.participants

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.AddParticipantsDialogBinding
import com.obvolin.obvolin.extensions.DividerItemDecoration
import com.obvolin.obvolin.ui.login.afterTextChanged
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddParticipantsDialog : BottomSheetDialogFragment {
    private val configuration: Configuration?

    constructor() : super() {
        // Android recreates fragments through the no-arg constructor, so after recreation
        // configuration is null and onCreateView dismisses the sheet at once.
        configuration = null
    }

    constructor(configuration: Configuration) : super() {
        this.configuration = configuration
    }

    private var _binding: AddParticipantsDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * Every participant that can be picked, including newly invited external ones.
     */
    private var allParticipants = mutableListOf<Participant>()

    /**
     * Initially added participants + additions/deletions.
     */
    private var updatedParticipants = mutableListOf<Participant>()

    override fun onStart() {
        super.onStart()
        // showDim defaults to false, so the dim is cleared unless the caller asks for it; a null
        // configuration leaves the dim in place.
        if (configuration?.showDim == false) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AddParticipantsDialogBinding.inflate(inflater, container, false)
        val view = binding.root

        if (configuration == null) {
            dismissAllowingStateLoss()
            return view
        }

        // Project members who are already added are matched by user id and dropped, so each person
        // is listed only once.
        val addedUserIds = configuration.addedParticipants
            .filterIsInstance<Participant.User>()
            .map { it.userF.id }
        val filteredProjectParticipants = configuration.projectParticipants.toMutableList()
        filteredProjectParticipants.removeAll { addedUserIds.contains(it.userF.id) }
        val filteredRecentlyInvited = configuration.recentlyInvited.filter { recentUser ->
            (configuration.addedParticipants + filteredProjectParticipants).none {
                it.name == recentUser.name
                        || (it as? Participant.User)?.userF?.email == recentUser.name
            }
        }

        // The order here (added, then project, then recent) decides the order of the list handed
        // to the callback on Done.
        allParticipants.addAll(
            configuration.addedParticipants
                    + filteredProjectParticipants
                    + filteredRecentlyInvited
        )
        updatedParticipants.addAll(configuration.addedParticipants)

        binding.done.setOnClickListener {
            dismissAllowingStateLoss()
            // Subtracting the unselected entries keeps allParticipants' order. For example, all
            // [A,B,C] with selection [C,A] gives removed [B] and a result of [A,C]. The sheet is
            // dismissed before the callback runs.
            val removedParticipants = allParticipants - updatedParticipants.toSet()
            configuration.onParticipantSelected.invoke(
                allParticipants - removedParticipants.toSet()
            )
        }
        binding.title.setText(configuration.title)
        binding.participantsCount.setText(updatedParticipants.size.toString())

        val participantsAdapter = AddParticipantsAdapter()
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = participantsAdapter
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        ContextCompat.getDrawable(
            binding.root.context,
            R.drawable.list_space_divider
        )?.let { dividerItemDecoration.setDrawable(it) }
        binding.recycler.addItemDecoration(dividerItemDecoration)

        // Initially added participants come first and have no header. The other sections appear
        // only when they are non-empty.
        val list = mutableListOf<Any>()
        list.addAll(configuration.addedParticipants)

        if (filteredProjectParticipants.isNotEmpty()) {
            list.add(ParticipantsHeader("People from this project"))
            list.addAll(filteredProjectParticipants)
        }

        if (filteredRecentlyInvited.isNotEmpty()) {
            list.add(ParticipantsHeader("Recently invited"))
            list.addAll(filteredRecentlyInvited)
        }
        participantsAdapter.setItems(list, updatedParticipants)

        // Toggling relies on Participant equality, so contains and remove match entries by equals
        // rather than by identity.
        participantsAdapter.onParticipantClick = { participant ->
            if (updatedParticipants.contains(participant)) {
                updatedParticipants.remove(participant)
            } else {
                updatedParticipants.add(participant)
            }
            updateList(participantsAdapter)
        }

        // The invite button shows once the text contains "@". It is drawn at full alpha only when
        // the trimmed text is a valid email and no participant name equals it, ignoring case. The
        // listener is replaced on every edit and captures that check; a dimmed button does nothing
        // when tapped.
        binding.search.afterTextChanged { text ->
            updateList(participantsAdapter)
            binding.inviteButton.visibility =
                if (text.contains("@")) View.VISIBLE else View.GONE
            val enableInvite =
                allParticipants.none { it.name.equals(text.trim().toString(), true) }
                        && Patterns.EMAIL_ADDRESS.matcher(text.trim().toString()).matches()
            binding.inviteButton.alpha = if (enableInvite) 1f else 0.5f
            binding.inviteButton.setOnClickListener {
                if (enableInvite) {
                    val external = Participant.External(text.trim().toString())
                    allParticipants.add(external)
                    updatedParticipants.add(external)
                    // Clearing the search fires afterTextChanged again, which hides the invite
                    // button and refreshes the list.
                    binding.search.setText("")
                    updateList(participantsAdapter)
                }
            }
        }
        return view
    }

    /**
     * Recomputes the same sections as onCreateView on every call, then filters each one by a
     * case-sensitive name match against the search text.
     */
    private fun updateList(adapter: AddParticipantsAdapter) {
        val text = binding.search.text.toString()

        val initialUsers = (configuration?.addedParticipants ?: emptyList())
            .filterIsInstance<Participant.User>()
        val projParts = configuration?.projectParticipants ?: emptyList()
        val filteredProjectParticipants = projParts.toMutableList()

        val addedUserIds = initialUsers.map { it.userF.id }
        filteredProjectParticipants.removeAll { addedUserIds.contains(it.userF.id) }
        val foundParticipants =
            allParticipants.filter { it.name.contains(text) }

        val filteredRecentlyInvited = configuration?.recentlyInvited?.filter { recentUser ->
            (configuration.addedParticipants + filteredProjectParticipants).none {
                it.name == recentUser.name
                        || (it as? Participant.User)?.userF?.email == recentUser.name
            }
        }?.filter { it.name.contains(text) } ?: emptyList()

        binding.participantsCount.setText(updatedParticipants.size.toString())
        val finalList = mutableListOf<Any>()
        // Without the project and recent sections, this keeps the initially added users first,
        // followed by added externals and newly invited externals. Subtracting initialUsers before
        // re-adding them prevents duplicates.
        finalList.addAll((initialUsers + (allParticipants - initialUsers - filteredProjectParticipants - filteredRecentlyInvited))
            .filter { it.name.contains(text) })
        var header =
            filteredProjectParticipants.filter { it.name.contains(text) }
        if (header.isNotEmpty()) {
            finalList.add(ParticipantsHeader("People from this project"))
            finalList.addAll(header)
        }

        if (filteredRecentlyInvited.isNotEmpty()) {
            finalList.add(ParticipantsHeader("Recently invited"))
            finalList.addAll(filteredRecentlyInvited)
        }
        adapter.setItems(finalList, updatedParticipants)
        // Visibility depends on whether any participant's name matches the search text, not on
        // whether finalList has entries.
        binding.recycler.visibility = if (foundParticipants.isNotEmpty()) View.VISIBLE else View.GONE
        binding.emptyText.visibility = if (foundParticipants.isNotEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The callback receives the final selection. title is shown in the header, and showDim
     * controls whether the window behind the sheet is dimmed.
     */
    class Configuration(
        val addedParticipants: List<Participant>,
        val projectParticipants: List<Participant.User>,
        val recentlyInvited : List<Participant>,
        val onParticipantSelected: (List<Participant>) -> Unit,
        val title: String? = null,
        val showDim: Boolean = false
    )
}
