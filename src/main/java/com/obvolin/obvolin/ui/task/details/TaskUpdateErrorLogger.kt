/*
 * Logs a task update failure at debug level under the TaskDetailsViewModel tag.
 */
package com.obvolin.obvolin.ui.task.details

import android.util.Log

internal object TaskUpdateErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.d("TaskDetailsViewModel", "Task Update Error: $error")
    }
}
