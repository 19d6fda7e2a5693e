/*
 * Shows a team's participants as a RecyclerView list, optionally followed by one extra "Leave
 * team" row. setItems stores the participant list and the viewer's own participant, derives
 * canLeaveProject from the viewer's roles, and refreshes the whole list. getItemCount and
 * getItemViewType then use that flag and the list size to decide whether the trailing row exists.
 * Participant rows show avatar, name, role label and dimming for invited users, and enable
 * swipe-to-delete by comparing the viewer's role with the row's roles. Taps are forwarded through
 * the three nullable callbacks, which the host assigns.
 */
package com.obvolin.obvolin.ui.people.team

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.utils.MDUtil
import com.obvolin.obvolin.Queries.TeamUsersQuery.Participant
import com.obvolin.obvolin.databinding.ItemPeopleDetailedBinding
import com.obvolin.obvolin.databinding.ItemTextBinding
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.toPx
import com.obvolin.obvolin.type.UserParticipantStatus.Invited
import com.obvolin.obvolin.type.UserParticipantSystemRole.Admin
import com.obvolin.obvolin.type.UserParticipantSystemRole.Owner
import com.obvolin.obvolin.type.UserParticipantSystemRole.TeamLeader

/**
 * View type for participant rows, used for every position below assignees.size.
 */
private const val USER_TYPE = 0

/**
 * View type for the single trailing leave row at position assignees.size.
 */
private const val LEAVE_TYPE = 1

class TeamPeopleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var assignees: List<Participant> = emptyList()
    var myParticipant: Participant? = null
    var canLeaveProject: Boolean = false

    var onAssigneeClick: ((Participant) -> Unit)? = null
    var onDeleteClick: ((Participant) -> Unit)? = null
    var onLeaveClick: (() -> Unit)? = null

    fun setItems(users: List<Participant>, myParticipant: Participant?) {
        this.assignees = users
        this.myParticipant = myParticipant
        // A null myParticipant makes each comparison true, so the leave row appears when the
        // viewer is unknown; team owners, team leaders and organization owners get no leave row.
        canLeaveProject = this.myParticipant?.role != Owner
            && this.myParticipant?.role != TeamLeader
            && this.myParticipant?.organizationRole != Owner
        // The whole list is refreshed because both the rows and the item count can change.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with three participants and the leave row present, positions 0 to 2 are users
        // and position 3 is the leave row.
        return if (position == assignees.size) LEAVE_TYPE else USER_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LEAVE_TYPE -> {
                val binding =
                    ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                        name.gravity = Gravity.CENTER
                        name.text = "Leave team"
                        with(MDUtil) { name.updatePadding(top = 24.toPx().toInt()) }
                        name.setTextColor(Color.parseColor("#F94747"))
                        // The lambda reads onLeaveClick at tap time, so a callback assigned after
                        // inflation still fires.
                        name.setOnClickListener { onLeaveClick?.invoke() }
                    }
                LeaveViewHolder(binding)
            }

            else -> {
                val binding = ItemPeopleDetailedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AssigneeViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The leave row is fully set up in onCreateViewHolder, so there is nothing to bind.
        if (holder is LeaveViewHolder) return
        holder as AssigneeViewHolder
        val item = assignees[position]
        holder.binding.avatar.setAvatarImage(item.user.userF)
        holder.binding.name.text = item.user.userF.fullName?.nullIfEmpty() ?: item.user.userF.email
        holder.binding.statusText.text = when (item.role) {
            Owner -> "Team owner"
            TeamLeader -> "Team leader"
            Admin -> "Team admin"
            else -> ""
        }
        holder.binding.contentLayout.alpha = when (item.status) {
            Invited -> 0.6f
            else -> 1f
        }
        // Example: a viewer with role Admin gets swipe on a plain member row through the final
        // else branch, while a row whose team role is Admin stays locked unless the viewer is
        // Owner.
        val myIsAdminOrLeader =
            myParticipant?.role == Owner || myParticipant?.role == Admin || myParticipant?.role == TeamLeader
        val myIsOwner = myParticipant?.role == Owner
        // Swipe-to-delete only for other members the current user is allowed to remove
        holder.binding.itemLayout.setSwipeEnabled(
            myParticipant != item
                && item.organizationRole != Owner
                && item.organizationRole != TeamLeader
                && when (item.organizationRole) {
                    Admin -> myIsOwner
                    else -> {
                        when (item.role) {
                            Owner, TeamLeader -> false
                            Admin -> myIsOwner
                            else -> myIsAdminOrLeader
                        }
                    }
                }
        )
        // Listeners are reset on every bind so that a recycled holder reports the item now at this
        // position.
        holder.binding.itemDelete.setOnClickListener {
            onDeleteClick?.invoke(item)
        }
        holder.binding.contentLayout.setOnClickListener {
            onAssigneeClick?.invoke(item)
        }
    }

    /**
     * The extra slot exists only while canLeaveProject is true, matching the LEAVE_TYPE check in
     * getItemViewType.
     */
    override fun getItemCount() = if (canLeaveProject) assignees.size + 1 else assignees.size

    class AssigneeViewHolder(
        val binding: ItemPeopleDetailedBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class LeaveViewHolder(
        val binding: ItemTextBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
