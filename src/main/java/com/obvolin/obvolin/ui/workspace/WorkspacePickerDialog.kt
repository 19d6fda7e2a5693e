/*
 * Bottom-sheet dialog that lets the user pick a workspace entry or a folder from the
 * activity-scoped MainViewModel workspace list and passes the choice to callbacks in a
 * Configuration. onViewCreated builds the adapter once and fills it from the workspaces LiveData.
 * The search box's text watcher then narrows that list, and the configuration flags decide which
 * taps reach a callback before the dialog closes. The configuration lives only in an instance
 * field, so a dialog rebuilt through the no-argument constructor dismisses itself at once.
 */
package com.obvolin.obvolin.ui.workspace

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.WorkspacePickerDialogBinding
import com.obvolin.obvolin.extensions.doIfBillingOk
import com.obvolin.obvolin.extensions.fullName
import com.obvolin.obvolin.extensions.isWorkspace
import com.obvolin.obvolin.extensions.projectsF
import com.obvolin.obvolin.extensions.teamsF
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.ui.MainViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkspacePickerDialog : Hilt_WorkspacePickerDialog {

    /**
     * Null only when the no-argument constructor was used, which is the case onViewCreated handles
     * by dismissing.
     */
    val configuration: Configuration?

    constructor() : super() {
        configuration = null
    }

    constructor(configuration: Configuration) : super() {
        this.configuration = configuration
    }

    /**
     * Only onWorkspaceClicked is required; every other option has a default, so a caller can pass
     * just the callback.
     */
    class Configuration(
        val title: String? = null,
        val showTeamsAndProjects: Boolean = true,
        val showPrivateUserSpace: Boolean = true,
        val canSelectPublicWorkspace: Boolean = true,
        val showDim: Boolean = false,
        val selectedUserSpace: UserSpace? = null,
        val selectedFolder: WorkspaceF.Folder? = null,
        val onWorkspaceFolderClicked: ((Pair<UserSpace, WorkspaceF.Folder>) -> Unit)? = null,
        val onWorkspaceClicked: (UserSpace) -> Unit,
    )

    private val viewModel: MainViewModel by activityViewModels()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): WorkspacePickerDialogBinding {
        return WorkspacePickerDialogBinding.inflate(inflater, container, false)
    }

    private lateinit var adapter: WorkspaceAdapter

    /**
     * A null configuration counts as false here, so no dim.
     */
    override fun shouldDim() = configuration?.showDim == true
    override fun defaultState() = BottomSheetBehavior.STATE_COLLAPSED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because configuration is a val, the compiler treats it as non-null after this return,
        // including inside the listeners below.
        if (configuration == null) {
            dismissAllowingStateLoss()
            return
        }
        // The adapter starts empty; the observer below supplies the items.
        adapter = WorkspaceAdapter(
            emptyList(),
            configuration.showTeamsAndProjects,
            configuration.showPrivateUserSpace,
            configuration.selectedUserSpace,
            configuration.selectedFolder
        )
        viewModel.workspaces.observe(viewLifecycleOwner) {
            // Expects the list to contain a private workspace. Only its shared projects are passed
            // as extra UserSpace entries alongside the full list.
            val workspace = it.firstOrNull { it.private }!!
            val projects = workspace.projectsF().filter { it.shared }
            adapter.setItems(
                it,
                projects.map {
                    UserSpace(workspace, it)
                }
            )
        }
        binding.createTask.text = configuration.title ?: "Create in"
        binding.search.setOnFocusChangeListener { _, hasFocus ->
            val shouldShow = hasFocus.not() && binding.search.text.isEmpty()
            binding.search.setCompoundDrawablesWithIntrinsicBounds(
                if (shouldShow) R.drawable.ic_search_16 else 0, 0, 0, 0
            )
        }
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A workspace is kept if its full name matches. Otherwise it is kept if a project
                // or team name matches and showTeamsAndProjects is on, or if a folder name matches
                // and that flag is off. Matching is case-sensitive, so "Des" does not match
                // "design". When showPrivateUserSpace is off, matches inside the private workspace
                // are ignored, except for its shared projects.
                val workspaces = viewModel.workspaces.value?.filter {
                    if (s == null || it.fullName().contains(s)) return@filter true
                    val overLimiProjects = it.projectsF().any { project ->
                        project.name.contains(s)
                                && !(configuration.showPrivateUserSpace.not() && it.private && project.shared.not())
                    }
                    if (overLimiProjects &&
                        configuration.showTeamsAndProjects
                    ) return@filter true
                    val overLimiTeams = it.teamsF().any { team ->
                        team.name.contains(s) &&
                                !(configuration.showPrivateUserSpace.not() && it.private)
                    }
                    if (overLimiTeams &&
                        configuration.showTeamsAndProjects
                    ) return@filter true
                    if (it.folders.isEmpty()) return@filter false
                    val overLimiFolders = it.folders.any { folder ->
                        folder.name.contains(s) && !(configuration.showPrivateUserSpace.not() && it.private)
                    }
                    overLimiFolders && configuration.showTeamsAndProjects.not()
                }
                // A null LiveData value leaves an empty list, and null text becomes an empty
                // query.
                adapter.workspaces = workspaces ?: emptyList()
                adapter.setSearch(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        adapter.setOnElementClick {
            // Taps on the private workspace row do nothing while it is hidden. Taps on public
            // workspace rows do nothing when canSelectPublicWorkspace is off. Rows that are not
            // workspaces pass both checks.
            if (configuration.showPrivateUserSpace.not() && it.isWorkspace() && it.workspace.private) return@setOnElementClick
            if (it.isWorkspace() && it.workspace.private.not() && configuration.canSelectPublicWorkspace.not()) return@setOnElementClick
            // The callback and the dismiss run only inside the doIfBillingOk block.
            it.workspace.doIfBillingOk(requireContext()) {
                configuration.onWorkspaceClicked(it)
                dismissAllowingStateLoss()
            }
        }
        // Without a folder callback, folder taps do nothing and the dialog stays open.
        adapter.onFolderClick = {
            configuration.onWorkspaceFolderClicked?.let { action ->
                action(it)
                dismissAllowingStateLoss()
            }
        }
    }
}
