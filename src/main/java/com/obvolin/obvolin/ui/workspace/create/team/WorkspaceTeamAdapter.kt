/*
 * Shows the team as member rows followed by one trailing row with an email field. The caller sets
 * members and the two callbacks, and the adapter reports additions and removals through them
 * without changing members itself. Each keystroke in the email field reruns setUpAddMemberHolder.
 * That call recomputes the clear button, the add button's opacity and its click action from the
 * current text and members.
 */
package com.obvolin.obvolin.ui.workspace.create.team

import android.text.method.ScrollingMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.databinding.ItemWorkspaceTeamMemberAddBinding
import com.obvolin.obvolin.databinding.ItemWorkspaceTeamMemberBinding
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.ui.login.afterTextChanged

class WorkspaceTeamAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var members = listOf<TeamMember>()
    var onEmailAdded: ((email: String) -> Unit)? = null
    var onDeleteMember: ((member: TeamMember) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            ADD_MEMBER_TYPE -> {
                val binding = ItemWorkspaceTeamMemberAddBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AddMemberViewHolder(binding).also { addHolder ->
                    binding.username.afterTextChanged {
                        // Rerunning setup on each text change refreshes the add button, because
                        // its click listener captures the email as it was when last set up.
                        setUpAddMemberHolder(addHolder)
                    }
                }
            }
            else -> {
                val binding = ItemWorkspaceTeamMemberBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).apply {
                    // Long names scroll sideways within one line instead of wrapping.
                    username.movementMethod = ScrollingMovementMethod()
                    username.setHorizontallyScrolling(true)
                }
                MemberViewHolder(binding)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddMemberViewHolder -> {
                setUpAddMemberHolder(holder)
                holder.binding.delete.setOnClickListener {
                    (holder as AddMemberViewHolder).binding.username.setText("")
                }
            }
            is MemberViewHolder -> {
                // Member rows hold positions 0 until members.count(), so this index stays within
                // the list.
                val member = members[position]
                (holder as MemberViewHolder).apply {
                    binding.username.setText(member.name)
                    binding.avatar.setAvatarImage(member.avatarUrl, member.name)
                    // A member not marked deletable shows no delete button, so it cannot trigger
                    // onDeleteMember.
                    binding.delete.visibility = when (member.isDeletable) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
                    binding.delete.setOnClickListener {
                        onDeleteMember?.invoke(member)
                    }
                }
            }
        }
    }

    private fun setUpAddMemberHolder(holder: AddMemberViewHolder) {
        // The duplicate check compares exact strings, so an address that differs only in letter
        // case counts as new.
        val email = holder.binding.username.text.toString()
        // The clear button appears once any text is present, even when the text is not a valid
        // email.
        val isDeleteVisible = email.isNotEmpty()
        // Only a well-formed email that is not already in the team can be added
        val isEmailValid = email.matches(Patterns.EMAIL_ADDRESS.toRegex())
                && members.all { it.email != email }
        holder.binding.delete.visibility = when (isDeleteVisible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        // Invalid input is only dimmed to half opacity; the button stays clickable, but its
        // listener then does nothing.
        holder.binding.fab.alpha = when (isEmailValid) {
            true -> 1f
            else -> 0.5f
        }
        holder.binding.fab.setOnClickListener {
            when (isEmailValid) {
                true -> {
                    onEmailAdded?.invoke(email)
                    // After the email is reported, the field is emptied and showKeyboard is called
                    // with false, ready for the next entry.
                    holder.binding.username.setText("")
                    holder.binding.username.showKeyboard(false)
                }
                else -> Unit
            }
        }
    }

    /**
     * The extra row is the add field, so an empty team still shows one item.
     */
    override fun getItemCount() = members.count() + 1

    override fun getItemViewType(position: Int) = when {
        // The add row is always last. With 2 members, itemCount is 3, position 2 gets
        // ADD_MEMBER_TYPE, and positions 0 and 1 get MEMBER_TYPE.
        position == itemCount - 1 -> ADD_MEMBER_TYPE
        else -> MEMBER_TYPE
    }

    class MemberViewHolder(val binding: ItemWorkspaceTeamMemberBinding) :
        RecyclerView.ViewHolder(binding.root)

    class AddMemberViewHolder(val binding: ItemWorkspaceTeamMemberAddBinding) :
        RecyclerView.ViewHolder(binding.root)
}
