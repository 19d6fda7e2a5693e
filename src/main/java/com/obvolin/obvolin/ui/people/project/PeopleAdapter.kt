/*
 * Lists project participants as swipeable rows and can add a trailing "Leave project" row.
 * setItems stores the list and the viewer's own participant, then derives canLeaveProject.
 * getItemCount adds one row when that flag is true, and getItemViewType marks index assignees.size
 * as the leave row. Swipe-to-delete for each row depends on both the viewer's role and that row's
 * role. Clicks are passed out through three nullable callbacks, and a click does nothing while its
 * callback is null.
 */
package com.obvolin.obvolin.ui.people.project

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.utils.MDUtil
import com.obvolin.obvolin.Queries.ProjectParticipantsQuery
import com.obvolin.obvolin.databinding.ItemPeopleDetailedBinding
import com.obvolin.obvolin.databinding.ItemTextBinding
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.toPx
import com.obvolin.obvolin.extensions.toUserF
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole

// 0 - ячейка пользователя, 1 - ячейка выхода из проекта
private const val LEAVE_TYPE = 1
/**
 * The view type for participant rows, which fill positions 0 to assignees.size - 1.
 */
private const val USER_TYPE = 0

class PeopleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onAssigneeClick: ((ProjectParticipantsQuery.Participant) -> Unit)? = null
    var onDeleteClick: ((ProjectParticipantsQuery.Participant) -> Unit)? = null
    var onLeaveClick: (() -> Unit)? = null

    var assignees = listOf<ProjectParticipantsQuery.Participant>()
    var myParticipant: ProjectParticipantsQuery.Participant? = null
    var canLeaveProject = false

    fun setItems(users: List<ProjectParticipantsQuery.Participant>, myParticipant: ProjectParticipantsQuery.Participant?) {
        this.assignees = users
        this.myParticipant = myParticipant
        // Everyone except the owner may leave; a null myParticipant also gives true, so the leave
        // row is shown then.
        this.canLeaveProject = myParticipant?.role != UserParticipantSystemRole.Owner

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Инфлейтим либо view отдельного юзера, либо текст Leave
        if (viewType == LEAVE_TYPE) {
            val binding = ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.name.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            binding.name.text = "Leave project"
            with(MDUtil) {
                // with(MDUtil) brings its updatePadding extension into scope; 24 is converted to
                // pixels for the top padding only.
                binding.name.updatePadding(top = 24.toPx().toInt())
            }
            binding.name.setTextColor(Color.parseColor("#F94747"))
            // onLeaveClick is read when the click happens, so a callback assigned after the row
            // was created still fires.
            binding.name.setOnClickListener {
                onLeaveClick?.invoke()
            }
            return LeaveViewHolder(binding)
        } else {
            val binding =
                ItemPeopleDetailedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AssigneeViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Если биндим участника, то биндим, иначе выходим
        if (holder is LeaveViewHolder) {
            return
        }
        (holder as AssigneeViewHolder)

        // Safe to index because the leave row, the only position equal to assignees.size, returned
        // above.
        val user = assignees[position]

        holder.binding.avatar.setAvatarImage(user.user.toUserF())

        // Falls back to email when fullName is null or nullIfEmpty turns it into null.
        holder.binding.name.text = user.user.fullName?.nullIfEmpty() ?: user.user.email
        holder.binding.statusText.text = when (user.role) {
            UserParticipantSystemRole.Owner -> "Project owner"
            UserParticipantSystemRole.Admin -> "Project admin"
            else -> ""
        }

        // Invited participants are dimmed to 60% opacity; every other status is drawn fully
        // opaque.
        holder.binding.contentLayout.alpha = when (user.status) {
            UserParticipantStatus.Invited -> 0.6f
            else -> 1.0f
        }

        // Владелец может удалять всех кроме себя
        // Максимум может удалить админ (который не владелец)
        // Участники не могут удалять никого
        val canDelete: Boolean = (myParticipant?.role == UserParticipantSystemRole.Owner || myParticipant?.role == UserParticipantSystemRole.Admin)
        val canDeleteAdmin: Boolean = myParticipant?.role == UserParticipantSystemRole.Owner

        // Owner rows are never swipeable. Example: viewer Admin gives admin rows false and member
        // rows true; viewer Owner gives both true; a member or null viewer gives every row false.
        holder.binding.itemLayout.setSwipeEnabled(
            when (user.role) {
                UserParticipantSystemRole.Owner -> false
                UserParticipantSystemRole.Admin -> canDeleteAdmin
                else -> canDelete
            }
        )

        // Listeners are reassigned on every bind so a recycled holder reports its current
        // participant, not an earlier one.
        holder.binding.itemDelete.setOnClickListener {
            onDeleteClick?.invoke(user)
        }

        holder.binding.contentLayout.setOnClickListener {
            onAssigneeClick?.invoke(user)
        }
    }

    override fun getItemCount(): Int {
        // Если можем выйти из проекта, то добавляем доп. ячейку с текстом выхода
        return assignees.size + (if (canLeaveProject) 1 else 0)
    }

    class AssigneeViewHolder(val binding: ItemPeopleDetailedBinding) : RecyclerView.ViewHolder(binding.root)
    class LeaveViewHolder(val binding: ItemTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        // Определяет тип ячейки
        // Если это последняя ячейка и мы можем выйти - возвращаем LEAVE_TYPE
        // Иначе возвращаем USER_TYPE
        return if (position == assignees.size) {
            LEAVE_TYPE
        } else {
            USER_TYPE
        }
    }
}
