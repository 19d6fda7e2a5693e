/*
 * Error callback that logs participant status-change failures at debug level, without the stack
 * trace.
 */
package com.obvolin.obvolin.ui.event.details

import android.util.Log

private object ChangeParticipantStatusErrorLogger: (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    Log.d("TaskDetailsViewModel", "Participant Change status Error: $error")
  }
}
