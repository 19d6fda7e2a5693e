/*
 * Shows a bottom sheet where several people can be picked, and hands the chosen list back through
 * the callback in Configuration. People come either from the configuration's preloaded list or
 * from the activity-scoped TaskDetailsViewModel's users LiveData. Both sources pass through the
 * same id filter before reaching MultiAssigneeAdapter, which holds the set of selected ids while
 * the sheet is open. The search field filters that same source again by full name on every text
 * change. On Done, the selected ids become TaskF.Responsible entries, or a single NO_USER entry
 * when none are selected, and the sheet dismisses itself.
 */
package com.obvolin.obvolin.ui.people.multi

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
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.databinding.MultiAssigneePickerDialogBinding
import com.obvolin.obvolin.extensions.logD
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.network.board.BoardService
import com.obvolin.obvolin.ui.task.details.TaskDetailsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MultiAssigneePickerDialog : BaseBottomSheetDialogFragment<MultiAssigneePickerDialogBinding> {
    lateinit var adapter: MultiAssigneeAdapter

    private val taskDetailViewModel: TaskDetailsViewModel by activityViewModels()

    /**
     * Only the second constructor sets this. A fragment recreated by the system goes through the
     * no-argument constructor, gets null here, and onViewCreated then dismisses it.
     */
    private val configuration: Configuration?

    constructor() : super() {
        configuration = null
    }

    constructor(configuration: Configuration) : super() {
        this.configuration = configuration
    }

    /**
     * showDim is read by shouldDim, and allowNobodyWithoutClearing is passed straight to the
     * adapter.
     */
    class Configuration(
        val selectedAssignees: List<TaskF.Responsible> = mutableListOf(),
        val onAssigneesSelected: (List<TaskF.Responsible>) -> Unit,
        val preloadedUsers: List<UserF>? = null,
        val showDim: Boolean = false,
        val allowNobodyWithoutClearing: Boolean = false
    )

    override fun shouldDim(): Boolean {
        return configuration?.showDim ?: false
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): MultiAssigneePickerDialogBinding {
        return MultiAssigneePickerDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configuration ?: dismissAllowingStateLoss()
        // This second check also lets configuration be used as non-null for the rest of the
        // method.
        configuration ?: return

        adapter = MultiAssigneeAdapter()
        
        // Debug logging to help troubleshoot
        val initialIds = configuration.selectedAssignees.map { it.user?.id }
        logD("Initial selected assignees: $initialIds")
        
        // Responsibles whose user is null add no id, so the starting selection can be smaller than
        // selectedAssignees.
        adapter.selectedUserIds = configuration.selectedAssignees.mapNotNull { 
            val id = it.user?.id
            logD("Mapping responsible to id: $id")
            id
        }.toMutableSet()
        
        logD("Initial selectedUserIds: ${adapter.selectedUserIds}")
        adapter.allowNobodyWithoutClearing = configuration.allowNobodyWithoutClearing

        // Drops users whose id is empty and adds nothing.
        val addNobodyIfNeeded: (List<UserF>) -> List<UserF> = { users ->
            users.filter { it.id.isNotEmpty() }
        }

        if (configuration.preloadedUsers == null) {
            // Each emission replaces the adapter's whole item list, and the observer is tied to
            // the view's lifecycle.
            taskDetailViewModel.users.observe(viewLifecycleOwner) { users ->
                val usersWithNobody = addNobodyIfNeeded(users)
                logD("Setting items with users: ${usersWithNobody.map { it.id }}")
                adapter.setItems(usersWithNobody)
            }
        } else {
            val usersWithNobody = addNobodyIfNeeded(configuration.preloadedUsers)
            logD("Setting items with preloaded users: ${usersWithNobody.map { it.id }}")
            adapter.setItems(usersWithNobody)
        }
        // The search icon shows only while the field is unfocused and empty.
        binding.search.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.search.setCompoundDrawablesWithIntrinsicBounds(
                if (!hasFocus && binding.search.text.isEmpty()) R.drawable.ic_search_16 else 0, 0, 0, 0
            )
        }
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filtering always starts from the full source, not the adapter's current items,
                // so deleting characters widens the results again. If neither source has users
                // yet, the list is left unchanged.
                val baseUsers = configuration.preloadedUsers ?: taskDetailViewModel.users.value
                baseUsers ?: return
                val filteredUsers = baseUsers.filter {
                    // A null fullName counts as "", so such users match only an empty query. For
                    // example, "an" matches "Ann" and "Dana".
                    s == null || ((it.fullName ?: "").contains(s, ignoreCase = true))
                }
                adapter.setItems(addNobodyIfNeeded(filteredUsers))
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        val layoutManager = LinearLayoutManager(context)
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter

        binding.done.setOnClickListener {
            // With no task loaded this is "", so each Responsible id becomes the fresh ObjectId
            // hex followed by a bare "_".
            val id = taskDetailViewModel.taskF.value?.id ?: ""
            val selected = if (adapter.selectedUserIds.isEmpty()) {
                // If nothing selected, default to No User
                listOf(
                    TaskF.Responsible(
                        id = ObjectId.get().toHexString() + "_" + id,
                        user = TaskF.User(
                            id = BoardService.BoardSchedule.NO_USER.id,
                            avatar = BoardService.BoardSchedule.NO_USER.avatar,
                            fullName = BoardService.BoardSchedule.NO_USER.fullName,
                            email = BoardService.BoardSchedule.NO_USER.email
                        )
                    )
                )
            } else {
                // Selected ids with no matching entry in the full user list are dropped, so this
                // list can be shorter than the selection, or even empty.
                adapter.selectedUserIds.mapNotNull { uid ->
                    val user = (configuration.preloadedUsers ?: taskDetailViewModel.users.value)?.find { it.id == uid }
                        ?: adapter.users.find { it.id == uid }
                    // The lookup tries the source list first and then the adapter's own items.
                    user ?: return@mapNotNull null
                    TaskF.Responsible(
                        id = ObjectId.get().toHexString() + "_" + id,
                        user = TaskF.User(
                            id = user.id,
                            avatar = user.avatar,
                            fullName = user.fullName,
                            email = user.email
                        )
                    )
                }
            }
            // The callback runs before the dismiss, while the fragment is still attached.
            configuration.onAssigneesSelected(selected)
            dismissAllowingStateLoss()
        }

        // Posting delays the focus request until the view is attached, so the keyboard can open.
        binding.search.post {
            binding.search.requestFocus()
            binding.search.showKeyboard(true)
        }
    }

    /**
     * The sheet opens fully expanded, not at its peek height.
     */
    override fun defaultState(): Int {
        return BottomSheetBehavior.STATE_EXPANDED
    }
}
