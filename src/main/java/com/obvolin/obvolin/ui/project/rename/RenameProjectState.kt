/*
 * Singleton holder of BehaviorSubjects, so every injected consumer shares the same latest name,
 * project and workspace.
 */
package com.obvolin.obvolin.ui.project.rename

import com.obvolin.obvolin.fragment.ProjectF
import com.obvolin.obvolin.fragment.WorkspaceF
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RenameProjectState
@Inject
constructor() {

    var name: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    var project: BehaviorSubject<ProjectF> = BehaviorSubject.create()
    var selectedWorkspace: BehaviorSubject<WorkspaceF> = BehaviorSubject.create()

    // Resets only the name to empty; project and selectedWorkspace keep their last values.
    fun clear() {
        name.onNext("")
    }
}
