/*
 * Logs the deleted note's id, then emits Unit on ViewerRepository.UPDATE_SUBJECT to notify its
 * subscribers.
 */
package com.obvolin.obvolin.domain

import android.util.Log

internal object NoteDeletedHandler : (String) -> Unit {
    override fun invoke(s: String) {
        Log.d("EventRepository", "Note Deleted: " + s)
        ViewerRepository.UPDATE_SUBJECT.onNext(Unit)
    }

}
