/*
 * Keeps the Apollo cache in step with project changes so that cached workspace and viewer data
 * show new or edited projects without a refetch. updateProject writes the project fragment and,
 * only if its workspace is already cached, calls publish with the workspace id. createProject
 * builds a new project fragment, appends it to the cached workspace's project list and writes that
 * workspace back. It then swaps the rewritten workspace into the cached viewer's workspace list.
 * The workspace must be written before the viewer is read, because the viewer copy is built from
 * updatedWorkspace.
 */
package com.obvolin.obvolin.storage.project

import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.extensions.getViewer
import com.obvolin.obvolin.extensions.getWorkspaceFragment
import com.obvolin.obvolin.extensions.publish
import com.obvolin.obvolin.extensions.writeProject
import com.obvolin.obvolin.extensions.writeViewer
import com.obvolin.obvolin.extensions.writeWorkspace
import com.obvolin.obvolin.fragment.ProjectF
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.type.BoardViewState
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProjectCacheHelper @Inject constructor(private val apolloClient: ApolloClient) {

    fun updateProject(workspaceId: String, project: ProjectF) {
        apolloClient.writeProject(project)

        // The fragment itself is discarded; the lookup only checks whether the workspace is
        // cached, so publish is skipped when it is missing.
        apolloClient.getWorkspaceFragment(workspaceId) ?: return

        apolloClient.publish(workspaceId)
    }

    /**
     * Only id, name, dueDate, rank, board state, acl and statuses are taken from the given
     * fragment; settings, workspace and shared are rebuilt by the overload.
     */
    fun createProject(workspaceId: String, project: ProjectF) {
        createProject(
                workspaceId,
                project.id,
                project.name,
                project.dueDate,
                project.initRankPosition,
                project.boardViewState,
                project.acl,
                project.taskStatuses
        )
    }

    fun createProject(
            workspaceId: String,
            projectId: String,
            name: String,
            dueDate: Any?,
            initRankPosition: Double,
            boardViewState: BoardViewState,
            acl: ProjectF.Acl,
            taskStatuses: List<ProjectF.TaskStatus>
    ) {

        // Nothing at all is written when the workspace is not cached, neither the workspace nor
        // the viewer.
        val savedWorkspace = apolloClient.getWorkspaceFragment(workspaceId) ?: return

        val savedProjects = savedWorkspace.projects.toMutableList()

        // Every project created here gets blue default task and event colours, no colour types,
        // and shared set to false.
        val newProject = WorkspaceF.Project(
                ProjectF(
                        id = projectId,
                        name = name,
                        dueDate = dueDate,
                        initRankPosition = initRankPosition,
                        settings = ProjectF.Settings(
                                defaultTaskColor = "blue",
                                defaultScheduledEventColor = "blue",
                                colorTypes = listOf()
                        ),
                        workspace = ProjectF.Workspace(workspaceId),
                        boardViewState = boardViewState,
                        shared = false,
                        acl = acl,
                        taskStatuses = taskStatuses
                )
        )

        // Appended without checking for an existing id, so creating the same project twice leaves
        // two entries.
        savedProjects.add(newProject)

        val updatedWorkspace = savedWorkspace.copy(
                projects = savedProjects
        )

        apolloClient.writeWorkspace(updatedWorkspace)

        val viewer = apolloClient.getViewer() ?: return

        val savedWorkspaces = viewer.workspaces.toMutableList()

        // Only the entry with the matching workspace id is replaced and the others stay as they
        // were; if none matches, the viewer is written back with the same workspaces.
        savedWorkspaces.replaceAll {
            if (it.workspaceF.id == workspaceId) {
                ViewerQuery.Workspace(
                        updatedWorkspace
                )
            } else {
                it
            }
        }

        val updatedViewer = viewer.copy(
                workspaces = savedWorkspaces
        )

        apolloClient.writeViewer(updatedViewer)
    }

}
