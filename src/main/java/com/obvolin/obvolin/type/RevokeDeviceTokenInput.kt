/*
 * Single-field input holding the device token to revoke.
 */
package com.obvolin.obvolin.type

data class RevokeDeviceTokenInput(
  val token: String,
)
