/*
 * Input carrying the id of an invite, written out as "id".
 */
package com.obvolin.obvolin.type

data class AcceptUserInviteInput(
  val id: String,
)
