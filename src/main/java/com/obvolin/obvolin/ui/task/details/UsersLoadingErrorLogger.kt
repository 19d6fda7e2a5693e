/*
 * Logs a user loading failure at error level, not debug, under the TaskDetailsViewModel tag.
 */
package com.obvolin.obvolin.ui.task.details

import android.util.Log

internal object UsersLoadingErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.e("TaskDetailsViewModel", "Error while loading users: $error")
    }
}
