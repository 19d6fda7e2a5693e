/*
 * Feeds a RecyclerView with one row per workspace. Each row lists that workspace's teams and its
 * non-shared projects. One extra trailing row of shared projects is added when any exist and teams
 * and projects are shown. Callers replace data through setItems and filter through setSearch, and
 * both rebind every row. On each bind, onBindViewHolder rebuilds a row's child views from scratch,
 * walking the workspace's folder schemas in rank order and delegating to addTeam, addProject and
 * addFolder. Taps are reported as UserSpace values through onClick, or as a UserSpace and folder
 * pair through onFolderClick.
 */
package com.obvolin.obvolin.ui.workspace

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.ItemDrawerFolderBinding
import com.obvolin.obvolin.databinding.ItemTextBinding
import com.obvolin.obvolin.databinding.ItemWorkspaceBinding
import com.obvolin.obvolin.extensions.toPx
import com.obvolin.obvolin.extensions.toShort
import com.obvolin.obvolin.extensions.isWorkspace
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.fullName
import com.obvolin.obvolin.extensions.teamsF
import com.obvolin.obvolin.extensions.projectsF
import com.obvolin.obvolin.fragment.ProjectF
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.model.id
import com.obvolin.obvolin.type.WorkspaceFolderChildKind

import kotlin.Pair

/**
 * The selection and the two visibility flags are constructor values, so changing them needs a new
 * adapter; only the item lists and the search text can change afterwards.
 */
class WorkspaceAdapter(
    defaultWorkspaces: List<WorkspaceF>,
    private val showTeamsAndProjects: Boolean,
    private val showPrivateUserSpaces: Boolean,
    private val selectedUserSpace: UserSpace?,
    private val selectedFolder: WorkspaceF.Folder?
) :
    RecyclerView.Adapter<WorkspaceAdapter.WorksapceViewHolder>() {

    /**
     * Read by position in onBindViewHolder; each index below workspaces.size maps to one workspace
     * row.
     */
    var workspaces: List<WorkspaceF> = defaultWorkspaces
    /**
     * Receives the workspace, team, project or shared project that was tapped; taps do nothing
     * while it is null.
     */
    var onClick: ((userSpace: UserSpace) -> Unit)? = null
    /**
     * Used only by folder rows added through addFolder.
     */
    var onFolderClick: ((Pair<UserSpace, WorkspaceF.Folder>) -> Unit)? = null

    /**
     * When this is non-empty and showTeamsAndProjects is set, getItemCount adds the extra trailing
     * row.
     */
    var sharedProjects: List<UserSpace> = emptyList()
    /**
     * Matched case-insensitively against team and project names; the empty default keeps every
     * name, since every string contains the empty string.
     */
    var searchString: String = ""

    fun setOnElementClick(onClick: (userSpace: UserSpace) -> Unit) {
        this.onClick = onClick
    }

    fun setItems(workspaces: List<WorkspaceF>, sharedProjects: List<UserSpace>) {
        this.workspaces = workspaces
        this.sharedProjects = sharedProjects
        // Both lists change the row count as well as row content, so every row is rebound rather
        // than a range.
        notifyDataSetChanged()
    }

    fun setSearch(searchString: String) {
        this.searchString = searchString
        // Search changes only what each row contains, not the row count, but every row still has
        // to be rebuilt.
        notifyDataSetChanged()
    }

    class WorksapceViewHolder(val binding: ItemWorkspaceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorksapceViewHolder {
        val binding =
            ItemWorkspaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WorksapceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WorksapceViewHolder, position: Int) {
        // The extra row after the last workspace has no workspace and lists shared projects
        val workspace = if (position == workspaces.size) null else workspaces[position]

        holder.binding.workspaceAvatar.setAvatarImage(workspace)
        holder.binding.workspaceName.text = workspace?.fullName()

        // A workspace row is highlighted only when the selection's short form reports isWorkspace,
        // its id equals this workspace's id and no folder is selected; while a folder is selected,
        // addFolder highlights that folder row instead.
        val isSelected = selectedUserSpace?.let {
            selectedUserSpace.toShort()?.isWorkspace() == true && it.id() == workspace?.id && selectedFolder == null
        } == true
        holder.binding.workspaceLayout.setBackgroundResource(if (isSelected) R.drawable.bg_assignee_selected else 0)
        holder.binding.workspaceLayout.setOnClickListener {
            onClick?.invoke(
                UserSpace(workspace = workspace!!)
            )
        }

        // Hides the workspace header on the extra row, leaving only its shared project list
        // visible.
        holder.binding.workspaceLayout.isVisible = workspace != null

        // Schemas are sorted by rank so entries appear in that order; teams and projects are only
        // ever added through these schemas, so a workspace without schema entries shows none even
        // if teamsF or projectsF return some.
        val projectsSchema = workspace?.projectFoldersSchema.orEmpty().map { it.foldersSchemaF }
            .sortedBy { it.rank }
        val teamsSchema =
            workspace?.teamFoldersSchema?.map { it.foldersSchemaF }.orEmpty().sortedBy { it.rank }
        val folders = workspace?.folders.orEmpty()

        // Holders are reused, so child views from an earlier bind must be cleared before rows are
        // added again.
        holder.binding.teamsLayout.removeAllViews()
        holder.binding.teamsHeader.isVisible = false

        // Candidates are deduplicated by id and filtered by search; when private spaces are hidden
        // and this workspace is private, the filterNot removes every team, since its condition
        // ignores the item. Inside apply, this refers to the filtered list.
        workspace?.teamsF().orEmpty().distinctBy { it.id }
            .filter { it.name.contains(searchString, ignoreCase = true) }
            .filterNot { !showPrivateUserSpaces && workspace?.private == true }.apply {
                teamsSchema.forEach {
                    when (it.kind) {
                        WorkspaceFolderChildKind.Team -> {
                            // With showTeamsAndProjects false, no loose team is ever matched, so
                            // only folders can be added.
                            val team = (if (showTeamsAndProjects) this else emptyList()).firstOrNull { team ->
                                (team.id == it.entityId)
                            }
                            if (team != null) {
                                addTeam(holder, team, workspace, false)
                            }

                        }
                        WorkspaceFolderChildKind.Folder -> {
                            val folder = folders.firstOrNull { f -> f.id == it.entityId }
                            if (folder != null) {
                                // A folder's own team children are taken in their rank order and
                                // kept only if they survived the search and privacy filters above.
                                val folderTeams = (if (showTeamsAndProjects) it.children else emptyList()).map { it.childSchemaF }
                                    .filter { it.kind == WorkspaceFolderChildKind.Team }
                                    .sortedBy { it.rank }
                                    .mapNotNull { s ->
                                        this.firstOrNull { st -> st.id == s.entityId }
                                    }
                                // While searching, a folder is dropped when none of its teams
                                // match, unless teams are hidden and the folder name matches; e.g.
                                // search "des" with showTeamsAndProjects false keeps folder
                                // "Design", but with it true and no matching team the folder is
                                // dropped. With an empty search every found folder is kept.
                                if (searchString.isNotEmpty() && folderTeams.isEmpty() && (showTeamsAndProjects || !folder.name.contains(searchString, ignoreCase = true))) return@forEach
                                holder.binding.teamsHeader.isVisible = true
                                // teamsLayout is passed explicitly because addFolder otherwise
                                // defaults to projectsLayout.
                                addFolder(holder, folder, workspace, holder.binding.teamsLayout)
                                folderTeams.forEach { projectF ->
                                    addTeam(holder, projectF, workspace, true)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }

        holder.binding.projectsLayout.removeAllViews()
        holder.binding.projectsHeader.isVisible = false

        // Same walk as for teams, except that projects flagged shared are excluded from workspace
        // rows.
        workspace?.projectsF().orEmpty().distinctBy { it.id }
            .filter { it.name.contains(searchString, ignoreCase = true) }.filterNot { it.shared }
            .filterNot { !showPrivateUserSpaces && workspace?.private == true }.apply {
                projectsSchema.forEach {
                    when (it.kind) {
                        WorkspaceFolderChildKind.Project -> {
                            val project = (if (showTeamsAndProjects) this else emptyList()).firstOrNull { project ->
                                project.id == it.entityId
                            }
                            if (project != null) {
                                addProject(holder, project, workspace, false)
                            }
                        }
                        WorkspaceFolderChildKind.Folder -> {
                            val folder = folders.firstOrNull { f -> f.id == it.entityId }
                            if (folder != null) {
                                val folderProjects =
                                    (if (showTeamsAndProjects) it.children else emptyList()).map { it.childSchemaF }
                                        .filter { it.kind == WorkspaceFolderChildKind.Project }
                                        .sortedBy { it.rank }
                                        .mapNotNull { s ->
                                            this.firstOrNull { st -> st.id == s.entityId }
                                        }
                                // Same skip rule as for team folders, applied to project children.
                                if (searchString.isNotEmpty() && folderProjects.isEmpty() && (showTeamsAndProjects || !folder.name.contains(searchString, ignoreCase = true))) return@forEach
                                holder.binding.projectsHeader.isVisible = true
                                addFolder(holder, folder, workspace)
                                folderProjects.forEach { projectF ->
                                    addProject(holder, projectF, workspace, true)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }

        // Without teams and projects getItemCount adds no extra row, so the shared project code
        // below is not needed.
        if (!showTeamsAndProjects) return

        if (workspace == null) {
            // Each shared project is inflated straight into projectsLayout with a left padding of
            // 14 converted by toPx, and is highlighted when its id equals the selected project's
            // id.
            sharedProjects.forEach { project ->
                val itemBinding = ItemTextBinding.inflate(
                    LayoutInflater.from(holder.itemView.context),
                    holder.binding.projectsLayout,
                    true
                )
                itemBinding.root.setBackgroundResource(if (project.id() == selectedUserSpace?.project?.id) R.drawable.bg_assignee_selected else 0)
                itemBinding.name.text = project.project?.name
                itemBinding.name.setPadding(
                    14.toPx().toInt(),
                    itemBinding.name.paddingTop,
                    itemBinding.name.paddingRight,
                    itemBinding.name.paddingBottom
                )
                itemBinding.root.setOnClickListener {
                    // The shared UserSpace is passed on as given, not rebuilt around a workspace.
                    onClick?.invoke(project)
                }
            }
            holder.binding.projectsHeader.isVisible = true
        }

        // The extra row reuses the projects section, so only its header text distinguishes it.
        holder.binding.projectsHeader.text = if (workspace == null) "Shared with me" else "Projects"
    }

    /**
     * Inflates one team row into teamsLayout and highlights it when its id equals the selected
     * team's id. The left padding is 32 converted by toPx inside a folder and 8 otherwise. A tap
     * reports the workspace together with this team. It is only reached with a non-null workspace,
     * because with a null workspace the team list it iterates is empty.
     */
    private fun addTeam(
        holder: WorksapceViewHolder,
        teamF: TeamF,
        workspace: WorkspaceF?,
        inFolder: Boolean
    ) {
        val itemBinding = ItemTextBinding.inflate(
            LayoutInflater.from(holder.itemView.context),
            holder.binding.teamsLayout,
            true
        )
        itemBinding.root.setBackgroundResource(if (teamF.id == selectedUserSpace?.team?.id) R.drawable.bg_assignee_selected else 0)
        itemBinding.name.text = teamF.name
        itemBinding.name.setPadding(
            if (inFolder) 32.toPx().toInt() else 8.toPx().toInt(),
            itemBinding.name.paddingTop,
            itemBinding.name.paddingRight,
            itemBinding.name.paddingBottom
        )
        itemBinding.root.setOnClickListener {
            onClick?.invoke(
                UserSpace(
                    workspace = workspace!!,
                    team = teamF
                )
            )
        }
    }

    /**
     * Project counterpart of addTeam: it adds rows to projectsLayout, highlights by the selected
     * project's id and reports the workspace with this project.
     */
    private fun addProject(
        holder: WorksapceViewHolder,
        projectF: ProjectF,
        workspace: WorkspaceF?,
        inFolder: Boolean
    ) {
        val itemBinding = ItemTextBinding.inflate(
            LayoutInflater.from(holder.itemView.context),
            holder.binding.projectsLayout,
            true
        )
        itemBinding.root.setBackgroundResource(if (projectF.id == selectedUserSpace?.project?.id) R.drawable.bg_assignee_selected else 0)
        itemBinding.name.text = projectF.name
        itemBinding.name.setPadding(
            if (inFolder) 32.toPx().toInt() else 8.toPx().toInt(),
            itemBinding.name.paddingTop,
            itemBinding.name.paddingRight,
            itemBinding.name.paddingBottom
        )
        itemBinding.root.setOnClickListener {
            onClick?.invoke(
                UserSpace(
                    workspace = workspace!!,
                    project = projectF
                )
            )
        }
    }

    /**
     * Adds a folder row under parent, projectsLayout unless given. A click goes to onFolderClick,
     * not onClick, and the expand icon is hidden.
     */
    private fun addFolder(
        holder: WorksapceViewHolder,
        folder: WorkspaceF.Folder,
        workspace: WorkspaceF?,
        parent: ViewGroup = holder.binding.projectsLayout
    ) {
        val folderBinding = ItemDrawerFolderBinding.inflate(
            LayoutInflater.from(holder.itemView.context),
            parent,
            true
        )
        folderBinding.name.setTextColor(Color.BLACK)
        folderBinding.expandIcon.isVisible = false
        folderBinding.name.text = folder.name

        folderBinding.root.setOnClickListener {
            // requireNotNull holds here because folders are only looked up in a non-null
            // workspace's folder list.
            onFolderClick?.invoke(UserSpace(workspace = requireNotNull(workspace)) to folder)
        }

        // The folder highlight depends on selectedFolder alone, independent of selectedUserSpace.
        folderBinding.root.setBackgroundResource(if (selectedFolder?.id == folder.id) R.drawable.bg_assignee_selected else 0)
    }

    /**
     * Example: 3 workspaces, 2 shared projects and showTeamsAndProjects true give 4 rows; an empty
     * sharedProjects list or hidden teams and projects give 3.
     */
    override fun getItemCount(): Int = workspaces.size + if (sharedProjects.isEmpty() || !showTeamsAndProjects) 0 else 1
}
