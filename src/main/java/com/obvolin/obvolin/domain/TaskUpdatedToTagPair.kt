/*
 * Turns a taskUpdated payload into a Pair of its nullable transaction string and the task's taskF
 * fragment.
 */
package com.obvolin.obvolin.domain

import com.obvolin.obvolin.Task.TaskUpdatedEventsSubscription
import com.obvolin.obvolin.fragment.TaskF

internal object TaskUpdatedToTagPair :
    Function1<TaskUpdatedEventsSubscription.TaskUpdated,
            Pair<String?, TaskF>> {
    override fun invoke(p1: TaskUpdatedEventsSubscription.TaskUpdated): Pair<String?, TaskF> = p1.transaction to p1.task.taskF
}
