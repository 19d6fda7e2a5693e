/*
 * Shows a checkbox list of users plus a special NO_USER "nobody" row, keeping the choice as a set
 * of ids in selectedUserIds. setItems makes sure NO_USER is in the list and defaults the selection
 * to it. onBindViewHolder then draws each row from that set and installs a click listener that
 * edits the set and refreshes the affected rows. allowNobodyWithoutClearing decides whether
 * "nobody" excludes real users or toggles on its own like any other row.
 */
package com.obvolin.obvolin.ui.people.multi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.ItemAssigneeCheckboxBinding
import com.obvolin.obvolin.extensions.logD
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.network.board.BoardService

class MultiAssigneeAdapter : RecyclerView.Adapter<MultiAssigneeAdapter.AssigneeViewHolder>() {

    /**
     * Rows to display; after setItems it holds NO_USER, appended at the end unless the caller's
     * list already had it.
     */
    var users = listOf<UserF>()
    /**
     * Ids of checked rows; callers may prefill it before setItems and read it afterwards to get
     * the choice.
     */
    var selectedUserIds = mutableSetOf<String>()
    /**
     * When false, "nobody" is exclusive: picking it clears every user, and picking a user drops
     * it. When true, it toggles independently.
     */
    var allowNobodyWithoutClearing = false

    fun setItems(items: List<UserF>) {
        logD("Setting items: ${items.map { it.id }}")
        // Добавляем NO_USER в конец списка, если его там нет
        val mutableItems = items.toMutableList()
        // Matched by id, so a caller's own NO_USER entry keeps its position and is not duplicated.
        if (mutableItems.any { it.id == BoardService.BoardSchedule.NO_USER.id }) {
            logD("NO_USER already in items")
        } else {
            logD("Adding NO_USER to items")
            mutableItems.add(BoardService.BoardSchedule.NO_USER)
        }
        users = mutableItems
        logD("Final users list: ${users.map { it.id }}")
        // Only an empty selection is defaulted: {} becomes {NO_USER.id}, while a prefilled {"u1"}
        // stays as it is.
        if (selectedUserIds.isEmpty()) {
            selectedUserIds.add(BoardService.BoardSchedule.NO_USER.id)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssigneeViewHolder {
        val binding = ItemAssigneeCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AssigneeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AssigneeViewHolder, position: Int) {
        val item = users[position]
        holder.binding.avatar.setAvatarImage(item)
        holder.binding.name.text = item.fullName

        val isNobody = item.id == BoardService.BoardSchedule.NO_USER.id
        val isSelected = selectedUserIds.contains(item.id)
        // A resource id of 0 removes the background, so recycled rows do not keep a stale
        // highlight.
        holder.binding.root.setBackgroundResource(if (isSelected) R.drawable.bg_assignee_selected else 0)
        holder.binding.checkbox.isChecked = isSelected

        // isSelected is captured at bind time; every branch re-notifies the clicked row so it is
        // rebound and the next click sees fresh state.
        holder.binding.root.setOnClickListener {
            logD("Click on user: ${item.fullName}, isNobody: $isNobody, isSelected: $isSelected, allowNobodyWithoutClearing: $allowNobodyWithoutClearing")
            if (isNobody) {
                if (allowNobodyWithoutClearing) {
                    if (isSelected) {
                        logD("Removing NO_USER from selection")
                        selectedUserIds.remove(BoardService.BoardSchedule.NO_USER.id)
                    } else {
                        logD("Adding NO_USER to selection")
                        selectedUserIds.add(BoardService.BoardSchedule.NO_USER.id)
                    }
                    notifyItemChanged(position)
                } else {
                    // Exclusive mode: clicking "nobody", even when it is already checked, resets
                    // the set to just NO_USER; a full refresh is used because any user row may
                    // have lost its check.
                    logD("Clearing all and adding NO_USER")
                    selectedUserIds.clear()
                    selectedUserIds.add(BoardService.BoardSchedule.NO_USER.id)
                    notifyDataSetChanged()
                }
            } else {
                if (isSelected) {
                    logD("Removing user ${item.fullName} from selection")
                    selectedUserIds.remove(item.id)
                } else {
                    // Exclusive mode: choosing a real user unchecks "nobody", for example
                    // {NO_USER} becomes {"u1"}.
                    if (!allowNobodyWithoutClearing) {
                        logD("Removing NO_USER before adding ${item.fullName}")
                        selectedUserIds.remove(BoardService.BoardSchedule.NO_USER.id)
                    }
                    logD("Adding user ${item.fullName} to selection")
                    selectedUserIds.add(item.id)
                }
                notifyItemChanged(position)
                // Также обновить чекбокс NO_USER, если он есть
                val nobodyIndex = users.indexOfFirst { it.id == BoardService.BoardSchedule.NO_USER.id }
                if (nobodyIndex != -1) {
                    notifyItemChanged(nobodyIndex)
                }
            }
            logD("Current selection: $selectedUserIds")
        }
    }

    override fun getItemCount(): Int {
        return users.size
    }

    class AssigneeViewHolder(val binding: ItemAssigneeCheckboxBinding) : RecyclerView.ViewHolder(binding.root)

}
