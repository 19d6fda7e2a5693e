/*
 * Logs a tags update failure at debug level under the TaskDetailsViewModel tag.
 */
package com.obvolin.obvolin.ui.task.details

import android.util.Log

internal object TagsUpdateErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.d("TaskDetailsViewModel", "Tags Update Error: $error")
    }
}
