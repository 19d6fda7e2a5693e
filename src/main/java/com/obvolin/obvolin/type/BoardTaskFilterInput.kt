/*
 * Holds a required from/to date pair, both typed as Any.
 */
package com.obvolin.obvolin.type

data class BoardTaskFilterInput(
  val fromDate: Any,
  val toDate: Any,
)
