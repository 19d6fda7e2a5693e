/*
 * Error callback that swallows any throwable without logging or rethrowing.
 */
package com.obvolin.obvolin.ui.event.details

private object IgnoreThrowable : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {
    //do Nothing
  }
}
