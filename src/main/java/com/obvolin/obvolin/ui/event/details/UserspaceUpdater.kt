/*
 * Event transform that moves a copy of an event into another user space. It assigns a freshly
 * generated hex id and the space's workspace id, and takes project and team id and name from the
 * space, setting either to null when the space has none.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.model.UserSpace

private class UserspaceUpdater(
  private val userSpace: UserSpace,
) : (ScheduledEventF) -> ScheduledEventF {

  override fun invoke(it: ScheduledEventF) =
    it.copy(
      id = ObjectId.get().toHexString(),
      workspace = ScheduledEventF.Workspace(id = userSpace.workspace.id),
      project = userSpace.project?.let { ScheduledEventF.Project(id = it.id, name = it.name) },
      team = userSpace.team?.let { ScheduledEventF.Team(id = it.id, name = it.name) },
    )
}
