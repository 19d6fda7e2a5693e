/*
 * Callback that discards a boolean result, for callers needing no follow-up.
 */
package com.obvolin.obvolin.ui.event.details

private object IgnoreBooleanResult : (Boolean) -> Unit {
  override fun invoke(p1: Boolean) {
    //do Nothing
  }
}
