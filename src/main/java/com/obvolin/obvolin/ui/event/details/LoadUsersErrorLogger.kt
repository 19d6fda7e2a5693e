/*
 * Logs user-loading failures at error level, passing only the message, not the throwable.
 */
package com.obvolin.obvolin.ui.event.details

import android.util.Log

private object LoadUsersErrorLogger: (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    Log.e("MainViewModel", "Error while loading users: $error")
  }
}
