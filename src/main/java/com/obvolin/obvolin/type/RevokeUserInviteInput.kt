/*
 * Single-field input holding the id of a user invite.
 */
package com.obvolin.obvolin.type

data class RevokeUserInviteInput(
  val id: String,
)
