/*
 * Carries a required message and topic, both non-null strings that are always sent.
 */
package com.obvolin.obvolin.type

data class SupportInput(
  val message: String,
  val topic: String,
)
