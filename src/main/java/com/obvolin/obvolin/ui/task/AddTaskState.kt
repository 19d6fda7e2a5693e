/*
 * Holds the add-task form as shared BehaviorSubjects that the dialog both writes and observes.
 * Values persist across dialog instances until clear is called.
 */
package com.obvolin.obvolin.ui.task

import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.repeat.RepeatDueDateDialog
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog

import io.reactivex.subjects.BehaviorSubject

import java.util.Calendar

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AddTaskState @Inject constructor() {

    /**
     * No default, so subscribers receive nothing until a user is chosen.
     */
    var selectedUser: BehaviorSubject<UserF> = BehaviorSubject.create()
    /**
     * Epoch zero marks a task on the waiting list.
     */
    var selectedTaskDate: BehaviorSubject<Calendar> = BehaviorSubject.createDefault(Calendar.getInstance().apply { timeInMillis = 0L })
    var selectedTaskStatus: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    var selectedDueDate: BehaviorSubject<Calendar> = BehaviorSubject.createDefault(Calendar.getInstance().apply { timeInMillis = 0L })
    var estimationTime: BehaviorSubject<Pair<Int, Int>> = BehaviorSubject.createDefault(Pair(0, 0))
    var taskName: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    var taskColor: BehaviorSubject<CardColor> = BehaviorSubject.createDefault(CardColor.fromString("blue"))
    var selectedWorkspace: BehaviorSubject<UserSpace> = BehaviorSubject.create()
    val repeatType: BehaviorSubject<RepeatTypeDialog.Repeat> = BehaviorSubject.createDefault(RepeatTypeDialog.NEVER)
    val repeatDueDate: BehaviorSubject<RepeatDueDateDialog.DueDate> = BehaviorSubject.createDefault(RepeatDueDateDialog.NOT_SET)


    /**
     * Resets the name, color, due date, estimate and repeat settings. It leaves the assignee,
     * workspace, task date and task status as they are.
     */
    fun clear() {
        taskName.onNext("")
        taskColor.onNext(CardColor.fromString("blue"))
        selectedDueDate.onNext(Calendar.getInstance().apply { timeInMillis = 0L })
        estimationTime.onNext(Pair(0, 0))
        repeatType.onNext(RepeatTypeDialog.NEVER)
        repeatDueDate.onNext(RepeatDueDateDialog.NOT_SET)
    }

}
