/*
 * Logs a timeblock creation failure at debug level under the TaskDetailsViewModel tag.
 */
package com.obvolin.obvolin.ui.task.details

import android.util.Log

internal object TimeblockCreateErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.d("TaskDetailsViewModel", "Timeblock Create Error: $error")
    }
}
