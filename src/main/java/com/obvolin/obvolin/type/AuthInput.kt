/*
 * Input pairing an email with a password, both required strings.
 */
package com.obvolin.obvolin.type

data class AuthInput(
  val email: String,
  val password: String,
)
