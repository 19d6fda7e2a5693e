/*
 * Error callback that logs participant deletion failures at debug level, message only.
 */
package com.obvolin.obvolin.ui.event.details

import android.util.Log

private object DeleteParticipantErrorLogger: (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    Log.d("TaskDetailsViewModel", "Participant Delete Error: $error")
  }
}
