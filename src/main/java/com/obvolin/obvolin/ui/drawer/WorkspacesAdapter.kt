/*
 * Shows a fixed list of workspaces, one row each with the workspace's name and avatar, and reports
 * a tapped row through the onClick callback given at construction. The list is set once in the
 * constructor, and no method replaces it. The holder is an inner class so its click listener can
 * reach that callback.
 */
package com.obvolin.obvolin.ui.drawer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.databinding.ItemWorkspaceDrawerBinding
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.fragment.WorkspaceF

class WorkspacesAdapter(
    private val workspaces: List<WorkspaceF>,
    private val onClick: (workspace: WorkspaceF, position: Int) -> Unit
) : RecyclerView.Adapter<WorkspacesAdapter.WorkspaceViewHolder>() {

    inner class WorkspaceViewHolder(
        private val binding: ItemWorkspaceDrawerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(workspace: WorkspaceF) = with(binding) {
            workspaceName.text = workspace.name
            workspaceAvatar.setAvatarImage(workspace)

            root.setOnClickListener {
                // position is read when the row is tapped, not when it was bound.
                onClick(workspace, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkspaceViewHolder {
        val binding = ItemWorkspaceDrawerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return WorkspaceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WorkspaceViewHolder, position: Int) =
        holder.bind(workspaces[position])

    override fun getItemCount(): Int = workspaces.size
}
