/*
 * Logs a failed subtask position update at debug level under the TaskDetailsViewModel tag, with
 * the error's text.
 */
package com.obvolin.obvolin.ui.task.details

import android.util.Log

private object TaskDetailsViewModelSubtaskPositionUpdateError : (Throwable) -> Unit {

    override fun invoke(
        e: Throwable,
    ) {
        Log.d("TaskDetailsViewModel", "Subtask Position Update Error: $e")
    }
}
