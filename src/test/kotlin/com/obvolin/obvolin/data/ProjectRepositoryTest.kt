package com.obvolin.obvolin.data

import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.domain.ProjectRepository
import com.obvolin.obvolin.extensions.addProject
import com.obvolin.obvolin.extensions.addTeam
import com.obvolin.obvolin.fragment.ProjectF
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.type.BoardViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Projects and teams: ProjectRepository as the main screen's view model holds it. */
@RunWith(RobolectricTestRunner::class)
class ProjectRepositoryTest : DataTest() {
    @Test
    fun newProjectAndTeamComeBackInTheWorkspace() {
        openMain()
        val projects = joined<ProjectRepository>(main.viewModel)
        val workspace = space.workspace
        val project = ProjectF(ObjectId.get().toHexString(), "Launch", null, 0.0, ProjectF.Settings("blue", "blue", emptyList()),
            ProjectF.Workspace(workspace.id), BoardViewState.Private, false,
            ProjectF.Acl(true, true, true, true, true, true, true, true, true, true, true, true, true, true), emptyList())
        val team = TeamF(ObjectId.get().toHexString(), "Design", 0.0, TeamF.Workspace(workspace.id), TeamF.Settings("blue", "blue", emptyList()),
            TeamF.Acl(true, true, true, true, true, true, true, true, true, true, true, true), emptyList())

        projects.createProject(workspace.addProject(project), project, "Launch", emptyList()).await()
        projects.createTeam(workspace.addProject(project).addTeam(team), team, "Design").await()
        projects.renameProject(workspace.addProject(project).addTeam(team), project.copy(name = "Launch day")).await()
        viewer.updateViewer()

        // The server's answer: the new name and the task statuses it gives a new project and team.
        val loaded = viewer.workspaces.awaitFirst { list ->
            list.single { it.id == workspace.id }.projects.any { it.projectF.name == "Launch day" && it.projectF.taskStatuses.isNotEmpty() }
        }.single { it.id == workspace.id }
        assertEquals(listOf(project.id), loaded.projects.map { it.projectF.id })
        assertEquals(listOf("Design"), loaded.teams.map { it.teamF.name })
        assertEquals(3, loaded.teams.single().teamF.taskStatuses.size)
    }
}
