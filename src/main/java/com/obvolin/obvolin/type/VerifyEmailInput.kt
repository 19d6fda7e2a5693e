/*
 * Holds a required verification code, with no Optional wrapper or default.
 */
package com.obvolin.obvolin.type

data class VerifyEmailInput(
  val verificationCode: String
)
