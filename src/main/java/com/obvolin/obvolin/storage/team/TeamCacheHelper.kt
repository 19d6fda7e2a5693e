/*
 * Applies team changes to the Apollo cache. Creation inserts a team into the cached workspace's
 * team list. An update writes the team itself, then calls publish for its workspace only when that
 * workspace is cached.
 */
package com.obvolin.obvolin.storage.team

import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.extensions.getTeamFragment
import com.obvolin.obvolin.extensions.getWorkspaceFragment
import com.obvolin.obvolin.extensions.publish
import com.obvolin.obvolin.extensions.writeTeam
import com.obvolin.obvolin.extensions.writeWorkspace
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.fragment.WorkspaceF
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TeamCacheHelper @Inject constructor(
    private val apolloClient: ApolloClient
) {

    fun getTeam(id: String) = apolloClient.getTeamFragment(id)

    fun updateTeam(workspaceId: String, team: TeamF) {
        apolloClient.writeTeam(team)

        apolloClient.getWorkspaceFragment(id = workspaceId) ?: return
        apolloClient.publish(workspaceId)
    }

    fun createTeam(workspaceId: String, team: TeamF) {
        createTeam(workspaceId, team.id, team.name, team.initRankPosition, team.acl)
    }

    /**
     * Builds the team with fixed default settings and empty lists, so callers cannot supply those
     * values.
     */
    fun createTeam(
        workspaceId: String,
        teamId: String,
        name: String,
        initRankPosition: Double,
        acl: TeamF.Acl
    ) {
        val workspace = apolloClient.getWorkspaceFragment(id = workspaceId) ?: return

        val teamUpdated = workspace.teams.toMutableList()
        teamUpdated.add(
            WorkspaceF.Team(
                TeamF(
                    teamId,
                    name,
                    initRankPosition,
                    TeamF.Workspace(workspaceId),
                    TeamF.Settings("blue", "blue", emptyList()),
                    acl,
                    emptyList()
                )
            )
        )

        // distinctBy keeps the first entry for each id, so an already cached team wins: teams [a,
        // b] plus a new a become [a, b, a], then [a, b].
        val uniqueTeams =
            teamUpdated.distinctBy { team -> team.teamF.id } //clear all the objects with duplicate ids

        // copy replaces only the team list, and every other workspace field is written back
        // unchanged.
        apolloClient.writeWorkspace(
            workspace.copy(
                teams = uniqueTeams,
            )
        )
    }
}
