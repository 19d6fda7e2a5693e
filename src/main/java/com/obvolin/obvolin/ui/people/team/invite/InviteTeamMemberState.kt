/*
 * A singleton that holds invite input shared through injection. name starts as an empty string,
 * while team and members have no value until something pushes one.
 */
package com.obvolin.obvolin.ui.people.team.invite

import com.obvolin.obvolin.Queries.WorkspaceUsersQuery
import com.obvolin.obvolin.fragment.TeamF
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InviteTeamMemberState @Inject constructor() {
    var name: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    var team: BehaviorSubject<TeamF> = BehaviorSubject.create()

    val members: BehaviorSubject<List<WorkspaceUsersQuery.Participant>> = BehaviorSubject.create()

    fun clear() {
        // Only name is reset. team and members keep their last values.
        name.onNext("")
    }
}
