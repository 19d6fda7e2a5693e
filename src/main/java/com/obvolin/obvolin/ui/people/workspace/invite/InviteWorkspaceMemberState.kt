/*
 * Holds the invite form's data as BehaviorSubjects in one app-wide instance, so every screen
 * sharing it reads the latest name, selected team, team list and member list.
 */
package com.obvolin.obvolin.ui.people.workspace.invite

import com.apollographql.apollo3.api.Optional
import com.obvolin.obvolin.Queries.WorkspaceUsersQuery
import com.obvolin.obvolin.fragment.TeamF
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InviteWorkspaceMemberState @Inject constructor() {

    var name = BehaviorSubject.createDefault("")

    var team = BehaviorSubject.create<Optional<TeamF>>()

    var teams = BehaviorSubject.create<List<TeamF>>()

    val members = BehaviorSubject.create<List<WorkspaceUsersQuery.Participant>>()

    /**
     * Only the name is reset; team, teams and members keep their last values.
     */
    fun clear() {
        name.onNext("")
    }
}
