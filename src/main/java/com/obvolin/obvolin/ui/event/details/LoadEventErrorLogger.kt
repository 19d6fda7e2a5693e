/*
 * Error callback that logs event loading failures at debug level, message only.
 */
package com.obvolin.obvolin.ui.event.details

import android.util.Log

private object LoadEventErrorLogger: (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    Log.d("EventDetailsViewModel", "Event Loading Error: $error")
  }
}
