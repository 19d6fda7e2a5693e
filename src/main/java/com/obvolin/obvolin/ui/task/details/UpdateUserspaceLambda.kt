/*
 * Copies a task fragment into another user space under a freshly generated id. The workspace,
 * project and team are taken from that space.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.model.UserSpace

internal class UpdateUserspaceLambda(
        private val userSpace: UserSpace
) : (TaskF) -> TaskF {

    /**
     * A null project or team in the space clears that field on the copy.
     */
    override fun invoke(it: TaskF) = it.copy(
            id = ObjectId.get().toHexString(),
            workspace = TaskF.Workspace(userSpace.workspace.id),
            project = userSpace.project?.let { p -> TaskF.Project(p.id, p.name) },
            team = userSpace.team?.let { t -> TaskF.Team(t.id, t.name) }
    )
}
