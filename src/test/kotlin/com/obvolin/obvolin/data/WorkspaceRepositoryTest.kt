package com.obvolin.obvolin.data

import com.obvolin.obvolin.type.WorkspaceActivity
import com.obvolin.obvolin.ui.workspace.create.team.CreateWorkspaceTeamViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The viewer and its workspaces: WorkspaceRepository as the create-workspace view model holds it, ViewerRepository's lists. */
@RunWith(RobolectricTestRunner::class)
class WorkspaceRepositoryTest : DataTest() {
    @Test
    fun newWorkspaceComesBackInTheViewersWorkspaces() {
        openMain()
        val workspaces = viewModel<CreateWorkspaceTeamViewModel>().workspaceRepository
        val acme = workspaces.assembleWorkspaceF("Acme", "Core", viewer.getCurrentUser()!!)

        workspaces.createWorkspace(acme, WorkspaceActivity.Other, emptyList()).await()
        workspaces.updateWorkspaceNameAndAvatar(acme.copy(name = "Acme Ltd")).await()
        viewer.updateViewer()

        // The server's answer: its name and the task statuses it gives a new workspace.
        val loaded = viewer.workspaces.awaitFirst { list -> list.any { it.id == acme.id && it.name == "Acme Ltd" && it.taskStatuses.isNotEmpty() } }
        val workspace = loaded.single { it.id == acme.id }
        assertEquals(listOf("To do", "In progress", "Done"), workspace.taskStatuses.map { it.taskStatusF.name })
        assertEquals(listOf("Core"), workspace.teams.map { it.teamF.name })
        assertEquals(viewer.getUserId(), workspace.owner.userF.id)
        assertEquals(2, loaded.size)
    }
}
