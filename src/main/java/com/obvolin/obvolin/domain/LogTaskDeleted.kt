/*
 * Logs a deleted task id at debug level, then emits Unit on ViewerRepository.UPDATE_SUBJECT.
 */
package com.obvolin.obvolin.domain

import android.util.Log

internal object LogTaskDeleted: Function1<String, Unit> {
    override fun invoke(id: String) {
        Log.d("EventRepository", "Task Deleted: $id")
        ViewerRepository.UPDATE_SUBJECT.onNext(Unit)
    }
}
