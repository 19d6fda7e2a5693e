/*
 * Shows task responsibles as avatar-and-name rows in a RecyclerView. setItems replaces the whole
 * list and triggers a full rebind. Each holder reads its entry from the adapter's current list at
 * its own position. Entries without a user id fall back to the no-user placeholder avatar and
 * name.
 */
package com.obvolin.obvolin.ui.task.details.assignee

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obvolin.obvolin.databinding.TaskDetailsAssigneeItemBinding
import com.obvolin.obvolin.extensions.logD
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.network.board.BoardService

class TaskDetailsAssigneeAdapter: RecyclerView.Adapter<TaskDetailsAssigneeAdapter.VH>() {

    private var users: List<TaskF.Responsible> = listOf()
    /**
     * The given list is stored by reference, and later changes to it appear only after another
     * notify call.
     */
    fun setItems(responsible: List<TaskF.Responsible>) {
        users = responsible
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = TaskDetailsAssigneeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int = users.size

    inner class VH(val binding: TaskDetailsAssigneeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // position is the holder's place in the adapter at bind time, already set when
            // onBindViewHolder calls bind.
            val user = users[position]

            binding.logD("onbind")
            binding.textMask.visibility = View.GONE

            binding.valueIcon.setAvatarImage(
                    id = user?.user?.id ?: "",
                    avatar = user?.user?.avatar,
                    fullName = user?.user?.fullName,
                    email = user?.user?.email ?: "",
                    nobody = if (user?.user?.id.isNullOrEmpty()) BoardService.BoardSchedule.NO_USER else null
            )
            binding.valueText.text = user?.user?.fullName ?: BoardService.BoardSchedule.NO_USER.fullName
        }
    }
}
