/*
 * Inserts or updates a team in the local cache on a team event. It chooses updateTeam when
 * getTeamFragment finds the id and createTeam otherwise, both keyed by the team's workspace id.
 * Unlike the project handler, it emits no viewer refresh afterwards.
 */
package com.obvolin.obvolin.network.event.handlers

import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.extensions.containsNotLatestTransactionForId
import com.obvolin.obvolin.extensions.getTeamFragment
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.storage.team.TeamCacheHelper
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

class TeamCreatedSubscriptionHandler @Inject constructor(
    private val apolloClient: ApolloClient,
    private val teamCacheHelper: TeamCacheHelper,
    @Named("TransactionIds") private val transactionIds: BehaviorSubject<MutableMap<String, MutableList<String>>>
) {
    fun handleEvent(transactionId: String?, team: TeamF) {
        // Stale transactions are logged under the TeamUpdateHandler tag and leave the cache
        // untouched.
        if (transactionIds.containsNotLatestTransactionForId(transactionId, team.id)) {
            Log.d("TeamUpdateHandler", "Skipped, transactionId: $transactionId, team: $team")
            return
        }

        if (apolloClient.getTeamFragment(team.id) != null) {
            teamCacheHelper.updateTeam(team.workspace.id, team)
        } else {
            teamCacheHelper.createTeam(team.workspace.id, team)
        }

        Log.d("TeamUpdateHandler", "Handled")
    }
}
