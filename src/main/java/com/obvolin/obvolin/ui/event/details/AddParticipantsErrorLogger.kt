/*
 * Error callback that writes participant-adding failures to the debug log, message only.
 */
package com.obvolin.obvolin.ui.event.details

import android.util.Log

private object AddParticipantsErrorLogger: (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    Log.d("TaskDetailsViewModel", "Participant Adding Error: $error")
  }
}
