/*
 * Turns a taskCreated payload into a Pair of its nullable transaction string and the task's taskF
 * fragment.
 */
package com.obvolin.obvolin.domain

import com.obvolin.obvolin.Task.TaskCreatedEventsSubscription
import com.obvolin.obvolin.fragment.TaskF

internal object TaskCreatedToTagPair :
    Function1<TaskCreatedEventsSubscription.TaskCreated,
            Pair<String?, TaskF>> {
    override fun invoke(p1: TaskCreatedEventsSubscription.TaskCreated): Pair<String?, TaskF> = p1.transaction to p1.task.taskF
}
