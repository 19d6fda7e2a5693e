/*
 * Logs a folders-updated signal at debug level, then emits Unit on
 * ViewerRepository.UPDATE_VIEWER_SUBJECT to notify its subscribers.
 */
package com.obvolin.obvolin.domain

import android.util.Log

internal object FoldersUpdatedLogger : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        Log.d("EventRepository", "Folders Updated")
        ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit)
    }
}
