/*
 * Pairs the current password with its replacement, both required strings.
 */
package com.obvolin.obvolin.type

data class ChangePasswordInput(
  val newPassword: String,
  val oldPassword: String,
)
