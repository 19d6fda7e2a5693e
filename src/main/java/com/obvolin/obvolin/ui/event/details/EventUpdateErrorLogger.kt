/*
 * Logs event update failures at error level, including the stack trace.
 */
package com.obvolin.obvolin.ui.event.details

import android.util.Log

private object EventUpdateErrorLogger: (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    Log.e("EventDetailsViewModel", "Event Update Error: $error", error)
  }
}
