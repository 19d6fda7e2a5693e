/*
 * Carries a date range for board events, and both bounds are required but untyped.
 */
package com.obvolin.obvolin.type

data class BoardEventFilterInput(
  val fromDate: Any,
  val toDate: Any
)
