/*
 * Holds the rename dialog's input as Rx subjects in one app-wide instance, so values persist
 * across dialog instances.
 */
package com.obvolin.obvolin.ui.team.rename

import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.fragment.WorkspaceF
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RenameTeamState @Inject constructor() {
    var name: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    var team: BehaviorSubject<TeamF> = BehaviorSubject.create()
    var selectedWorkspace: BehaviorSubject<WorkspaceF> = BehaviorSubject.create()

    fun clear() {
        // Resets only the name, while team and selectedWorkspace keep their last values.
        name.onNext("")
    }
}
