/*
 * Reacts to each app-connection update by writing a debug log line, then emitting Unit on
 * ViewerRepository.UPDATE_VIEWER_SUBJECT.
 */
package com.obvolin.obvolin.domain

import android.util.Log

object AppConnectionUpdatedHandler : (Unit) -> Unit {
    override fun invoke(response: Unit) {
        Log.d("EventRepository", "App Connection Updated")
        ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit)
    }
}
