/*
 * Maps TaskStatus values to display labels; any unlisted value falls back to "New task".
 */
@file:JvmName("TaskStatusKt")

package com.obvolin.obvolin.ui.task.details.status

import com.obvolin.obvolin.type.TaskStatus

fun TaskStatus.title() = when (this) {
    TaskStatus.Scheduled -> "Scheduled"
    TaskStatus.InProgress -> "In progress"
    TaskStatus.Completed -> "Completed"
    else -> "New task"
}
