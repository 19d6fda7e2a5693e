/*
 * Logs a subtask creation failure at debug level under the TaskDetailsViewModel tag.
 */
package com.obvolin.obvolin.ui.task.details

import android.util.Log

internal object SubtaskCreateErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.d("TaskDetailsViewModel", "Subtask Create Error: $error")
    }
}
