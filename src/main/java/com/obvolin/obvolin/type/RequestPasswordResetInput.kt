/*
 * Single-field input holding the email for a reset request.
 */
package com.obvolin.obvolin.type

data class RequestPasswordResetInput(
  val email: String,
)
