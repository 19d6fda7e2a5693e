/*
 * Pairs a value of any type with a required dateOnly flag.
 */
package com.obvolin.obvolin.type

data class DateTimeInput(
  val dateOnly: Boolean,
  val value: Any,
)
