/*
 * Drives a navigation drawer list with a fixed set of rows: a header for the selected workspace, a
 * search field, a My work entry, and the selected workspace's teams and projects grouped into
 * ranked folders. A shared-projects row is added only while the first workspace is selected and
 * shared projects exist. The setters for workspaces, shared projects and the selected workspace
 * compare whether that row is shown before and after the change, announce its insertion or
 * removal, and then rebind the other rows through updateItems. Team, project and shared rows are
 * rebuilt on each bind and filtered by searchString. Clicks report a UserSpace through the
 * callback fields, and expansion state lives in expandedWorkspaceIds, which the binds read and the
 * expand helpers update.
 */
package com.obvolin.obvolin.ui.drawer

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.ItemDrawerAddProjectBinding
import com.obvolin.obvolin.databinding.ItemDrawerAddWorkspaceBinding
import com.obvolin.obvolin.databinding.ItemDrawerFolderBinding
import com.obvolin.obvolin.databinding.ItemDrawerHeaderWorkspaceBinding
import com.obvolin.obvolin.databinding.ItemDrawerMyWorkBinding
import com.obvolin.obvolin.databinding.ItemDrawerSharedBinding
import com.obvolin.obvolin.databinding.ItemDrawerTitleBinding
import com.obvolin.obvolin.databinding.ItemDrawerWorkspaceBinding
import com.obvolin.obvolin.databinding.ItemNavbarSearchBinding
import com.obvolin.obvolin.extensions.disableNewLine
import com.obvolin.obvolin.extensions.projectsF
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.teamsF
import com.obvolin.obvolin.extensions.toPx
import com.obvolin.obvolin.fragment.ProjectF
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.model.id
import com.obvolin.obvolin.type.WorkspaceFolderChildKind
import com.obvolin.obvolin.ui.login.afterTextChanged

private const val TYPE_HEADER_WORKSPACE = 0
private const val TYPE_SEARCH = 1
private const val TYPE_MY_WORK = 2
private const val TYPE_WORKSPACE = 3
private const val TYPE_ADD_WORKSPACE = 4
private const val TYPE_SHARED = 5

class DrawerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared projects appear in their own row, which exists only while the first workspace is
     * selected.
     */
    var sharedProjects: List<UserSpace> = listOf()
        set(value) {
            // As for selectedWorkspace, the shared row's appearing or vanishing is announced; a kept row is rebound.
            val indexBefore = if (shouldShowShared) sharedIndex else -1
            // The field is assigned between the two reads, so each index reflects its own list: 4
            // when the row is shown, -1 when it is not.
            field = value
            val indexAfter = if (shouldShowShared) sharedIndex else -1
            if (indexBefore != -1 && indexAfter == -1) notifyItemRemoved(indexBefore)
            else if (indexBefore == -1 && indexAfter != -1) notifyItemInserted(indexAfter)
            else if (indexAfter != -1) notifyItemChanged(indexAfter)
        }
    /**
     * Replacing the list can change which workspace is first, and so whether the shared row shows;
     * a kept row is rebound through updateItems.
     */
    var workspaces: List<WorkspaceF> = listOf()
        set(value) {
            val indexBefore = if (shouldShowShared) sharedIndex else -1
            field = value
            val indexAfter = if (shouldShowShared) sharedIndex else -1
            if (indexBefore != -1 && indexAfter == -1) notifyItemRemoved(indexBefore)
            else if (indexBefore == -1 && indexAfter != -1) notifyItemInserted(indexAfter)
            updateItems()
        }
    var onClick: ((UserSpace) -> Unit)? = null
    var onCreateProjectClick: ((WorkspaceF) -> Unit)? = null
    /**
     * Receives the pressed space and the row's y coordinate on screen; team, project and
     * shared-project rows all use it.
     */
    var onProjectLongClick: ((Pair<UserSpace, Int>) -> Unit)? = null
    /**
     * Defaults to an empty lambda, so a header click does nothing until one is assigned.
     */
    var onWorkspaceClick: () -> Unit = {
    }
    /**
     * Receives expandedWorkspaceIds itself, not a copy, after each change.
     */
    var onWorkspaceExpanded: ((Set<String>) -> Unit)? = null
    var onChangeSearch: ((String) -> Unit)? = null
    var onCreateWorkspaceClick: (() -> Unit)? = null
    /**
     * Holds workspace ids, folder ids and the key "shared". For a folder, membership hides its
     * children while no search is active.
     */
    var expandedWorkspaceIds: MutableSet<String> = mutableSetOf()
    /**
     * Case-insensitive substring filter; the empty string matches every non-null name.
     */
    var searchString = ""

    /**
     * Starts null: the initializer runs while workspaces is still the empty list and sets the
     * field without going through the setter below.
     */
    var selectedWorkspace: WorkspaceF? = workspaces.firstOrNull()
        set(value) {
            val shouldShowSharedBefore = shouldShowShared
            val sharedIndexBefore = if (shouldShowSharedBefore) sharedIndex else -1
            field = value
            val shouldShowSharedAfter = shouldShowShared
            val sharedIndexAfter = if (shouldShowSharedAfter) sharedIndex else -1
            // Only a change in visibility is announced; if the row stays shown, updateItems below
            // rebinds it.
            if (shouldShowSharedBefore && !shouldShowSharedAfter) {
                if (sharedIndexBefore != -1) {
                    notifyItemRemoved(sharedIndexBefore)
                }
            } else if (!shouldShowSharedBefore && shouldShowSharedAfter) {
                if (sharedIndexAfter != -1) {
                    notifyItemInserted(sharedIndexAfter)
                }
            }
            updateItems()
        }
    /**
     * Decides which My work, team or project row is highlighted; selectWorkspace and the My work
     * click set it.
     */
    var selectedUserSpace: UserSpace? = null
    var viewer: ViewerQuery.Viewer? = null

    fun setOnElementClick(onClick: (UserSpace) -> Unit) {
        this.onClick = onClick
    }

    /**
     * selectedUserSpace is set first, so the rebind triggered by the selectedWorkspace setter
     * already highlights the new selection.
     */
    fun selectWorkspace(userSpace: UserSpace) {
        this.selectedUserSpace = userSpace
        this.selectedWorkspace = userSpace.workspace
        updateItems()
    }

    /**
     * The viewer's avatar is shown on the My work row.
     */
    fun setViewerDetails(viewer: ViewerQuery.Viewer) {
        this.viewer = viewer
        updateItems()
    }

    /**
     * Unlike typing in the field, this also rebinds the rows, so the lists refilter.
     */
    fun updateFilter(string: String) {
        this.searchString = string
        updateItems()
    }

    /**
     * Resets the filter and reports an empty search. updateFilter already rebinds the rows, so
     * notifySearch only adds another updateItems pass. The search field's text is not touched
     * here, since row 1 is not rebound.
     */
    fun clearSearch(notifySearch: Boolean = true) {
        this.searchString = ""
        onChangeSearch?.invoke("")
        updateFilter("")
        if (notifySearch) {
            updateItems()
        }
    }

    /**
     * Rebinds the header (0), My work (2), workspace (3) and, if shown, the shared row (4). The
     * search row (1) is left out, so updateItems never re-runs that row's setText while the user
     * is typing.
     */
    private fun updateItems() {
        notifyItemChanged(0)
        notifyItemChanged(2)
        notifyItemChanged(3)
        if (shouldShowShared) notifyItemChanged(sharedIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_SEARCH) {
            val binding = ItemNavbarSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = SearchViewHolder(binding)
            // Swaps the field's end icon: a search icon while the text is empty, a close icon once
            // there is text.
            binding.search.afterTextChanged {
                holder.binding.search.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (it.isEmpty()) R.drawable.ic_search_16 else R.drawable.ic_close_13dp,
                    0
                )
                // A tag is set while the text is filled in from code; such changes are not user searches
                if (holder.binding.search.tag != null) {
                    return@afterTextChanged
                }
                // Stores and reports the query without rebinding rows; the lists refilter only on
                // a later bind, for example when updateFilter is called.
                searchString = it
                onChangeSearch?.invoke(it)
            }
            binding.search.disableNewLine()
            holder.binding.clearSearch.setOnClickListener {
                // Clearing the text fires the listener above with an empty string, so
                // onChangeSearch is called here and again inside clearSearch.
                holder.binding.search.setText("")
                clearSearch(false)
            }
            return holder
        } else if (viewType == TYPE_MY_WORK) {
            val binding = ItemDrawerMyWorkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyWorkViewHolder(binding)
        } else if (viewType == TYPE_ADD_WORKSPACE) {
            val binding = ItemDrawerAddWorkspaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AddWorkspaceViewHolder(binding)
        } else if (viewType == TYPE_HEADER_WORKSPACE) {
            val binding = ItemDrawerHeaderWorkspaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HeaderWorkspaceViewHolder(binding)
        } else if (viewType == TYPE_SHARED) {
            val binding = ItemDrawerSharedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SharedViewHolder(binding)
        } else {
            // Handles TYPE_WORKSPACE and any type not matched above. All four section views start
            // visible, and the workspace bind may later hide the teams header.
            val binding = ItemDrawerWorkspaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            listOf(
                binding.projectsHeader,
                binding.projectsLayout,
                binding.teamsHeader,
                binding.teamsLayout
            ).forEach { it.visibility = View.VISIBLE }
            return WorksapceViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // With no workspaces, every row, including the search field, is left as inflated.
        if (workspaces.isEmpty()) {
            return
        }
        // Position 0 is always the header in viewTypes, so the cast holds.
        if (position == 0) {
            viewHolder as HeaderWorkspaceViewHolder
            viewHolder.binding.workspaceAvatar.setAvatarImage(selectedWorkspace)
            viewHolder.binding.workspaceName.text = selectedWorkspace?.name
            viewHolder.binding.root.setOnClickListener {
                onWorkspaceClick()
            }
        } else if (viewHolder is MyWorkViewHolder) {
            if (selectedWorkspace == null) {
                return
            }
            val binding = viewHolder.binding
            binding.workspaceAvatar.setAvatarImage(viewer)
            // Example: with workspaces [A, B], selecting A shows "All my activities" and selecting
            // B shows "My work".
            binding.workspaceName.text =
                if (selectedWorkspace?.id == workspaces.firstOrNull()?.id) "All my activities" else "My work"
            binding.root.setBackgroundResource(
                if (selectedUserSpace?.isMyWork == true) R.drawable.bg_drawer_workspace_selected else 0
            )
            binding.root.setOnClickListener {
                // When the first workspace is selected, My work carries no team; for any other
                // workspace it carries the first team, or no team if that workspace has none.
                val space = if (selectedWorkspace?.id == workspaces.firstOrNull()?.id) {
                    UserSpace(
                        workspace = selectedWorkspace!!,
                        isMyWork = true
                    )
                } else {
                    UserSpace(
                        workspace = selectedWorkspace!!,
                        team = selectedWorkspace!!.teamsF().firstOrNull(),
                        isMyWork = true
                    )
                }
                // Only the stored selection changes here; the highlight moves when a later rebind
                // runs.
                selectedUserSpace = space
                onClick?.invoke(space)
            }
        } else if (viewHolder is SearchViewHolder) {
            viewHolder.binding.search.tag = "Auto"
            viewHolder.binding.search.setText(searchString)
            // Puts the cursor after the restored text.
            viewHolder.binding.search.setSelection(viewHolder.binding.search.length())
            viewHolder.binding.search.tag = null
        } else if (viewHolder is SharedViewHolder) {
            // Deduplicated by id(), then kept only if the project name contains searchString,
            // ignoring case. A space with no project or no name is dropped, and an empty query
            // keeps every named project. Example: query "des" keeps "Design".
            val projects = sharedProjects.distinctBy { it.id() }.filter {
                it.project?.name?.contains(searchString, true) == true
            }
            val binding = viewHolder.binding
            // Title rows are rebuilt from scratch on each bind, so old rows never pile up.
            binding.projectsLayout.removeAllViews()
            projects.forEach { project ->
                val title = ItemDrawerTitleBinding.inflate(
                    LayoutInflater.from(viewHolder.itemView.context),
                    viewHolder.binding.projectsLayout,
                    true
                )
                // project!! holds here because the filter above kept only spaces whose project
                // name matched.
                title.root.setBackgroundResource(if (selectedUserSpace?.project?.id == project.project!!.id) R.drawable.bg_drawer_workspace_selected else 0)
                title.name.setTextColor(Color.WHITE)
                title.name.text = project.project!!.name
                title.root.setOnClickListener {
                    onClick?.invoke(project)
                }
                title.root.setOnLongClickListener {
                    // l[1], the row's y on screen, goes to onProjectLongClick with the space;
                    // returning true consumes the long press.
                    val l = intArrayOf(0, 0)
                    title.root.getLocationOnScreen(l)
                    onProjectLongClick?.invoke(project to l[1])
                    true
                }
            }
            // Toggles based on the list's current visibility, not on expandedWorkspaceIds.
            binding.expandIcon.setOnClickListener {
                expandShared(binding, binding.projectsLayout.visibility != View.VISIBLE)
            }
            val isEmpty = projects.isEmpty()
            // Reopens the list when "shared" was saved as expanded. A bind never collapses it, so
            // otherwise the list keeps its current visibility.
            if (expandedWorkspaceIds.contains("shared") && !isEmpty) {
                expandShared(binding, true)
            }
            // An empty row is hidden and given height 0, so it takes no space while getItemCount
            // still counts it.
            binding.root.visibility = if (isEmpty) View.GONE else View.VISIBLE
            val l = binding.root.layoutParams
            l.height = if (isEmpty) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
            binding.root.layoutParams = l
        } else if (viewHolder is AddWorkspaceViewHolder) {
            viewHolder.binding.root.setOnClickListener {
                onCreateWorkspaceClick?.invoke()
            }
        } else {
            viewHolder as WorksapceViewHolder
            // Nothing is drawn until a workspace is selected.
            val workspace = selectedWorkspace ?: return

            // Folder schemas list the top-level entries of each section, and sorting by rank gives
            // their display order.
            val projectsFoldersOrder = workspace.projectFoldersSchema
                .map { it.foldersSchemaF }
                .sortedBy { it.rank }
            val teamsFoldersOrder = workspace.teamFoldersSchema
                .map { it.foldersSchemaF }
                .sortedBy { it.rank }
            val folders = workspace.folders
            // Teams are deduplicated by id and filtered like shared projects; a team without a
            // name never matches.
            val teams = workspace.teamsF().distinctBy { it.id }.filter {
                it.name?.contains(searchString, true) == true
            }
            viewHolder.binding.teamsLayout.removeAllViews()
            // Walks the top-level entries in rank order. A team is added if it passed the filter;
            // a folder is added with its ranked team children; other kinds are ignored.
            teamsFoldersOrder.forEach { item ->
                when (item.kind) {
                    WorkspaceFolderChildKind.Team -> {
                        teams.firstOrNull { it.id == item.entityId }?.let {
                            addTeam(viewHolder, it, workspace)
                        }
                    }

                    WorkspaceFolderChildKind.Folder -> {
                        // An entry whose folder id is not in workspace.folders is skipped.
                        val folder = folders.firstOrNull { it.id == item.entityId } ?: return@forEach
                        val sortedTeams = item.children.map { it.childSchemaF }
                            .filter { it.kind == WorkspaceFolderChildKind.Team }
                            .sortedBy { it.rank }
                            .mapNotNull { child -> teams.firstOrNull { it.id == child.entityId } }
                        // During a search, a folder with no matching team is hidden entirely;
                        // without a search, a folder shows even when it is empty.
                        if (searchString.length > 0 && sortedTeams.isEmpty()) {
                            return@forEach
                        }
                        addFolder(
                            viewHolder,
                            folder,
                            workspace
                        )
                        // addFolder always inflates into projectsLayout, and the header it just
                        // appended is the last child there, so it is moved into teamsLayout.
                        val projectsLayout = viewHolder.binding.projectsLayout
                        val folderHeader = projectsLayout.getChildAt(projectsLayout.childCount - 1)
                        projectsLayout.removeView(folderHeader)
                        viewHolder.binding.teamsLayout.addView(folderHeader)
                        // A folder whose id is in expandedWorkspaceIds is shown without its
                        // children, but a non-empty search overrides this. Example: id in the set
                        // and empty query gives the header only; query "a" gives the header plus
                        // matching teams.
                        if (expandedWorkspaceIds.contains(folder.id) && searchString.length == 0) {
                            return@forEach
                        }
                        sortedTeams
                            .forEach {
                                addTeam(viewHolder, it, workspace, true)
                            }
                    }

                    else -> {}
                }
            }
            // Uses the same dedupe and filter as teams, and also drops projects whose shared flag
            // is set.
            val projects = workspace.projectsF().distinctBy { it.id }.filter {
                it.name?.contains(searchString, true) == true
            }.filter { !it.shared }
            viewHolder.binding.projectsLayout.removeAllViews()
            // Same walk as for teams, but over project entries; folder headers stay in
            // projectsLayout.
            projectsFoldersOrder.forEach { project ->
                when (project.kind) {
                    WorkspaceFolderChildKind.Project -> {
                        projects.firstOrNull { it.id == project.entityId }?.let {
                            addProject(viewHolder, it, workspace)
                        }
                    }

                    WorkspaceFolderChildKind.Folder -> {
                        val folder = folders.firstOrNull { it.id == project.entityId } ?: return@forEach
                        val sortedProjects = project.children.map { it.childSchemaF }
                            .filter { it.kind == WorkspaceFolderChildKind.Project }
                            .sortedBy { it.rank }
                            .mapNotNull { child -> projects.firstOrNull { it.id == child.entityId } }
                        if (searchString.length > 0 && sortedProjects.isEmpty()) {
                            return@forEach
                        }
                        addFolder(
                            viewHolder,
                            folder,
                            workspace
                        )
                        if (expandedWorkspaceIds.contains(folder.id) && searchString.length == 0) {
                            return@forEach
                        }
                        sortedProjects
                            .forEach {
                                addProject(viewHolder, it, workspace, true)
                            }
                    }

                    else -> {}
                }
            }
            // The add-project row goes last and appears only when the workspace ACL grants
            // create_project.
            if (workspace.acl.create_project) {
                val addProjectView = ItemDrawerAddProjectBinding.inflate(
                    LayoutInflater.from(viewHolder.itemView.context),
                    viewHolder.binding.projectsLayout,
                    true
                )
                addProjectView.root.setOnClickListener {
                    onCreateProjectClick?.invoke(workspace)
                }
            }
            val binding = viewHolder.binding
            // Always opens the workspace section, so each full bind of this row adds its id to
            // expandedWorkspaceIds and fires onWorkspaceExpanded.
            expandWorkspace(binding, workspace, true)
            // The row hides only during a search that matches neither the workspace name nor any
            // team or project. Example: query "zz" in workspace "Acme" with no matching names
            // hides it; query "ac" keeps it even with no children.
            val isEmpty = searchString.length > 0 &&
                workspace.name?.contains(searchString, true) != true &&
                teams.isEmpty() && projects.isEmpty()
            binding.root.visibility = if (isEmpty) View.GONE else View.VISIBLE
            val l = binding.root.layoutParams
            l.height = if (isEmpty) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
            binding.root.layoutParams = l
        }
    }

    /**
     * Appends one team row to teamsLayout; folder children get a 20.toPx() start padding to indent
     * them under their header.
     */
    private fun addTeam(viewHolder: WorksapceViewHolder, team: TeamF, workspace: WorkspaceF, asFolderChild: Boolean = false) {
        val title = ItemDrawerTitleBinding.inflate(
            LayoutInflater.from(viewHolder.itemView.context),
            viewHolder.binding.teamsLayout,
            true
        )
        // A My work selection can carry a team (see the My work click), so a team row is
        // highlighted only for a non-My-work selection with the same team id.
        title.root.setBackgroundResource(
            if (selectedUserSpace?.team?.id == team.id && selectedUserSpace?.isMyWork != true) {
                R.drawable.bg_drawer_workspace_selected
            } else {
                0
            }
        )
        title.name.setTextColor(Color.WHITE)
        title.name.text = team.name
        title.name.setPadding(
            if (asFolderChild) 20.toPx().toInt() else 0,
            title.name.paddingTop,
            title.name.paddingRight,
            title.name.paddingBottom,
        )
        title.root.setOnClickListener {
            onClick?.invoke(UserSpace(workspace = workspace, team = team))
        }
        title.root.setOnLongClickListener {
            val l = intArrayOf(0, 0)
            title.root.getLocationOnScreen(l)
            onProjectLongClick?.invoke(UserSpace(workspace = workspace, team = team) to l[1])
            true
        }
    }

    /**
     * Appends one project row to projectsLayout with the same indent, click and long-press
     * handling as addTeam, but highlighted by project id alone and reporting a project-based
     * UserSpace.
     */
    private fun addProject(viewHolder: WorksapceViewHolder, project: ProjectF, workspace: WorkspaceF, asFolderChild: Boolean = false) {
        val projectView = ItemDrawerTitleBinding.inflate(
            LayoutInflater.from(viewHolder.itemView.context),
            viewHolder.binding.projectsLayout,
            true
        )
        projectView.root.setBackgroundResource(if (selectedUserSpace?.project?.id == project.id) R.drawable.bg_drawer_workspace_selected else 0)
        projectView.name.setTextColor(Color.WHITE)
        projectView.name.text = project.name
        projectView.name.setPadding(
            if (asFolderChild) 20.toPx().toInt() else 0,
            projectView.name.paddingTop,
            projectView.name.paddingRight,
            projectView.name.paddingBottom,
        )
        projectView.root.setOnClickListener {
            onClick?.invoke(UserSpace(workspace = workspace, project = project))
        }
        projectView.root.setOnLongClickListener {
            val l = intArrayOf(0, 0)
            projectView.root.getLocationOnScreen(l)
            onProjectLongClick?.invoke(UserSpace(workspace = workspace, project = project) to l[1])
            true
        }
    }

    /**
     * Appends a folder header to projectsLayout; when building the teams list, the caller moves it
     * afterwards.
     */
    private fun addFolder(viewHolder: WorksapceViewHolder, folder: WorkspaceF.Folder, workspace: WorkspaceF) {
        val isExpanded = expandedWorkspaceIds.contains(folder.id)
        val projectView = ItemDrawerFolderBinding.inflate(
            LayoutInflater.from(viewHolder.itemView.context),
            viewHolder.binding.projectsLayout,
            true
        )
        projectView.name.setTextColor(Color.WHITE)
        projectView.name.text = folder.name
        // The icon sits at 0 degrees when the folder id is in expandedWorkspaceIds and at 180
        // otherwise.
        projectView.expandIcon.rotation = if (isExpanded) 0f else 180f
        // isExpanded is captured at bind time. That works because expandFolder rebinds every row,
        // which creates a new listener with the new state.
        projectView.root.setOnClickListener {
            expandFolder(projectView, folder, !isExpanded)
        }
    }

    /**
     * Shows or hides the workspace sections, records the workspace id as expanded or not, then
     * reports the whole set.
     */
    private fun expandWorkspace(binding: ItemDrawerWorkspaceBinding, workspaceF: WorkspaceF, open: Boolean) {
        listOf(
            binding.projectsHeader,
            binding.projectsLayout,
            binding.teamsLayout
        ).forEach { it.visibility = if (open) View.VISIBLE else View.GONE }
        // The teams header shows only if some team name matches searchString, so a search with no
        // team match hides it.
        binding.teamsHeader.visibility = if (open && workspaceF.teamsF().any {
            it.name?.contains(searchString, true) == true
        }
        ) View.VISIBLE else View.GONE
        if (open) {
            expandedWorkspaceIds.add(workspaceF.id)
        } else {
            expandedWorkspaceIds.remove(workspaceF.id)
        }
        onWorkspaceExpanded?.invoke(expandedWorkspaceIds)
    }

    /**
     * Toggles the folder id in the set, reports the set, then rebinds every row so the workspace
     * row redraws the folder with or without its children.
     */
    private fun expandFolder(binding: ItemDrawerFolderBinding, folder: WorkspaceF.Folder, open: Boolean) {
        if (open) {
            expandedWorkspaceIds.add(folder.id)
        } else {
            expandedWorkspaceIds.remove(folder.id)
        }
        onWorkspaceExpanded?.invoke(expandedWorkspaceIds)
        notifyDataSetChanged()
    }

    /**
     * Unlike folders, the shared list is toggled in place without a rebind; its state uses the key
     * "shared" in the same set as workspace and folder ids.
     */
    private fun expandShared(binding: ItemDrawerSharedBinding, open: Boolean) {
        listOf(
            binding.projectsLayout,
        ).forEach { it.visibility = if (open) View.VISIBLE else View.GONE }
        binding.expandIcon.animate().rotation(if (open) 180f else 0f)
        if (open) {
            expandedWorkspaceIds.add("shared")
        } else {
            expandedWorkspaceIds.remove("shared")
        }
        onWorkspaceExpanded?.invoke(expandedWorkspaceIds)
    }

    /**
     * viewTypes() is rebuilt on each call, so the type and count follow the current
     * shouldShowShared.
     */
    override fun getItemViewType(position: Int): Int = viewTypes()[position]

    override fun getItemCount(): Int = viewTypes().size

    /**
     * 4 while the shared row is shown, -1 otherwise.
     */
    private val sharedIndex: Int
        get() = viewTypes().indexOf(TYPE_SHARED)

    // 0 header, 1 search, 2 my work, 3 workspace, 5 shared projects
    private fun viewTypes(): List<Int> = mutableListOf(TYPE_HEADER_WORKSPACE, TYPE_SEARCH, TYPE_MY_WORK, TYPE_WORKSPACE).also { list ->
        if (shouldShowShared) {
            list += TYPE_SHARED
        }
    }

    /**
     * True only when shared projects exist and the selected workspace has the same id as the first
     * workspace. With no selection and no workspaces, both ids are null, which also counts as a
     * match.
     */
    private val shouldShowShared: Boolean
        get() = sharedProjects.isNotEmpty() && selectedWorkspace?.id == workspaces.firstOrNull()?.id

    class WorksapceViewHolder(val binding: ItemDrawerWorkspaceBinding) :
        RecyclerView.ViewHolder(binding.root)

    class MyWorkViewHolder(val binding: ItemDrawerMyWorkBinding) :
        RecyclerView.ViewHolder(binding.root)

    class AddWorkspaceViewHolder(val binding: ItemDrawerAddWorkspaceBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HeaderWorkspaceViewHolder(val binding: ItemDrawerHeaderWorkspaceBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SharedViewHolder(val binding: ItemDrawerSharedBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SearchViewHolder(val binding: ItemNavbarSearchBinding) :
        RecyclerView.ViewHolder(binding.root)
}
