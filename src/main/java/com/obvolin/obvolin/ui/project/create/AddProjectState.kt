/*
 * Holds the draft of a new project as a singleton of BehaviorSubjects, so each screen of the
 * create flow can write a field and read its latest value later. AddProjectViewModel reads these
 * values when it creates the project and calls clear when it is cleared.
 */
package com.obvolin.obvolin.ui.project.create

import com.apollographql.apollo3.api.Optional
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.ui.event.participants.Participant
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AddProjectState @Inject constructor() {

    var name = BehaviorSubject.createDefault<String>("")
    var endDate = BehaviorSubject.create<Calendar>()
    var selectedWorkspace = BehaviorSubject.create<WorkspaceF>()
    var selectedFolder = BehaviorSubject.createDefault<Optional<WorkspaceF.Folder>>(Optional.absent())
    var participants = BehaviorSubject.create<List<Participant>>()

    fun clear() {
        // The end date is reset to epoch zero rather than emptied, and the workspace and folder
        // selections are left unchanged.
        endDate.onNext(Calendar.getInstance().apply { timeInMillis = 0 })
        name.onNext("")
        participants.onNext(emptyList())
    }
}
