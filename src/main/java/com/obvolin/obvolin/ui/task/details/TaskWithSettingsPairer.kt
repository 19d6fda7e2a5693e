/*
 * Combines task details and settings into a pair, throwing NullPointerException if either is null.
 */
package com.obvolin.obvolin.ui.task.details

internal object TaskWithSettingsPairer : (TaskDetails?, String?) -> Pair<TaskDetails, String> {
    override fun invoke(taskDetails: TaskDetails?, settings: String?) = taskDetails!! to settings!!
}
