/*
 * Logs a failed timeblock update at debug level under the TaskDetailsViewModel tag, with the
 * error's text.
 */
package com.obvolin.obvolin.ui.task.details

import android.util.Log

private object TaskDetailsViewModelTimeblockUpdateError : (Throwable) -> Unit {

    override fun invoke(
        e: Throwable,
    ) {
        Log.d("TaskDetailsViewModel", "Timeblock Update Error: $e")
    }
}
