/*
 * Holds add-tag input as shared BehaviorSubjects; clear empties the name but keeps the selected
 * workspace.
 */
package com.obvolin.obvolin.ui.tag.create

import com.obvolin.obvolin.fragment.WorkspaceF

import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AddTagState @Inject constructor() {

    var name: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    var selectedWorkspace: BehaviorSubject<WorkspaceF> = BehaviorSubject.create()

    fun clear() {
        name.onNext("")
    }

}
