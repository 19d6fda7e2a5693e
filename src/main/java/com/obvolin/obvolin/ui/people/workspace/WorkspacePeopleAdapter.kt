/*
 * Shows a flat list of team headers, participants and empty-team placeholders in a RecyclerView.
 * The caller builds the flattened list and passes it, with the current user's id, to setItems,
 * which replaces the whole list and redraws it. getItemViewType maps each Item subtype to a
 * view-type code, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it
 * in. Clicks go out through the nullable callbacks, so the caller decides how to expand teams,
 * delete people or open a participant.
 */
package com.obvolin.obvolin.ui.people.workspace

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.Queries.WorkspaceUsersQuery
import com.obvolin.obvolin.databinding.ItemPeopleDetailedBinding
import com.obvolin.obvolin.databinding.ItemTextBinding
import com.obvolin.obvolin.databinding.ItemWorkspaceTeamBinding
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole

class WorkspacePeopleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each item's id feeds getItemId. Because the interface is sealed, getItemViewType's when must
     * cover every subtype, so a new subtype also needs its own view type.
     */
    sealed interface Item {
        val id: String
    }

    /**
     * team carries the ACL that decides whether this participant's row can be swiped to delete.
     */
    data class WorkspaceParticipant(
        override val id: String,
        val participant: WorkspaceUsersQuery.Participant,
        val team: TeamF
    ) : Item

    data class WorkspaceTeam(
        override val id: String,
        val name: String,
        val expanded: Boolean
    ) : Item

    data class WorkspaceEmptyText(override val id: String) : Item

    class AssigneeViewHolder(val binding: ItemPeopleDetailedBinding) : RecyclerView.ViewHolder(binding.root)
    class TeamViewHolder(val binding: ItemWorkspaceTeamBinding) : RecyclerView.ViewHolder(binding.root)
    class EmptyTextViewHolder(val binding: ItemTextBinding) : RecyclerView.ViewHolder(binding.root)

    var onAssigneeClick: ((WorkspaceParticipant) -> Unit)? = null
    var onDeleteClick: ((WorkspaceUsersQuery.Participant) -> Unit)? = null
    var onTeamClick: ((String) -> Unit)? = null

    var items: List<Item> = emptyList()
    /**
     * Compared with each bound user's id so people cannot delete themselves. It stays empty until
     * setItems is called.
     */
    var myUserId = ""

    init {
        // Stable ids must be set before an observer is attached, so setting them in init satisfies
        // that rule.
        setHasStableIds(true)
    }

    fun setItems(users: List<Item>, myUserId: String) {
        items = users
        this.myUserId = myUserId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            USER_TYPE -> AssigneeViewHolder(
                ItemPeopleDetailedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            TEAM_TYPE -> TeamViewHolder(
                ItemWorkspaceTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            EMPTY_TEXT_TYPE -> EmptyTextViewHolder(
                ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply {
                        // The text is set once at creation, because onBindViewHolder binds nothing
                        // for this view type.
                        name.text = "No users in this team yet"
                        name.setTextColor(Color.parseColor("#8C939F"))
                    }
            )
            else -> error("Unsupported view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is EmptyTextViewHolder -> {
                return
            }
            is TeamViewHolder -> {
                val team = items[position] as WorkspaceTeam
                holder.binding.workspaceName.text = team.name
                // The icon animates to 180° when the team is expanded and back to 0° when
                // collapsed, starting from whatever rotation the reused view already had.
                holder.binding.expandIcon.animate().rotation(if (team.expanded) 180f else 0f)
                holder.binding.root.setOnClickListener {
                    onTeamClick?.invoke(team.id)
                }
            }
            else -> {
                // Any holder that is not a team or empty-text holder is cast here, and the cast
                // throws if it is not an AssigneeViewHolder.
                holder as AssigneeViewHolder
                val item = items[position] as WorkspaceParticipant
                val (_, participant, assignedTeam) = item
                val user = participant.user.userF

                holder.binding.avatar.setAvatarImage(user)

                // Falls back to the email when fullName is null or nullIfEmpty turns it into null.
                holder.binding.name.text = user.fullName?.nullIfEmpty() ?: user.email

                holder.binding.statusText.text = when (participant.role) {
                    UserParticipantSystemRole.Owner -> "Organization owner"
                    UserParticipantSystemRole.Admin -> "Organization admin"
                    else -> ""
                }

                // Invited participants are dimmed to 60% opacity.
                holder.binding.contentLayout.alpha = if (participant.status == UserParticipantStatus.Invited) 0.6f else 1f

                val acl = assignedTeam.acl
                // Starts from the team ACL's remove_user flag, then vetoes it. For example, if
                // remove_user is true but the participant is a TeamLeader, canDelete ends up
                // false.
                var canDelete = acl.remove_user

                // Users can't remove themselves, the owner or a team leader
                if (user.id == myUserId) {
                    canDelete = false
                } else if (participant.role == UserParticipantSystemRole.Owner || participant.role == UserParticipantSystemRole.TeamLeader) {
                    canDelete = false
                }

                holder.binding.itemLayout.setSwipeEnabled(canDelete)

                holder.binding.itemDelete.setOnClickListener {
                    onDeleteClick?.invoke(participant)
                }

                holder.binding.contentLayout.setOnClickListener {
                    onAssigneeClick?.invoke(item)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is WorkspaceParticipant -> USER_TYPE
            is WorkspaceTeam -> TEAM_TYPE
            is WorkspaceEmptyText -> EMPTY_TEXT_TYPE
        }
    }

    override fun getItemId(position: Int): Long {
        // Turns the String id into a Long through hashCode, so equal id strings always give the
        // same item id.
        return items[position].id.hashCode().toLong()
    }
}
