/*
 * Logs a failure to update a timeblock's assignee at debug level under the TaskDetailsViewModel
 * tag.
 */
package com.obvolin.obvolin.ui.task.details

import android.util.Log

internal object TimeblockAssigneeUpdateErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.d("TaskDetailsViewModel", "Timeblock Assignee Update Error: $error")
    }
}
