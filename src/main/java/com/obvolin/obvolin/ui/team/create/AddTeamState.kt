/*
 * Singleton that shares the typed team name and target workspace between the classes it is
 * injected into. clear resets only the name.
 */
package com.obvolin.obvolin.ui.team.create

import com.obvolin.obvolin.fragment.WorkspaceF
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AddTeamState @Inject constructor() {
    var name = BehaviorSubject.createDefault("")
    var workspace = BehaviorSubject.create<WorkspaceF>()

    fun clear() {
        name.onNext("")
    }
}
