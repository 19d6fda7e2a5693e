/*
 * Input for registering a device token; id is left out of the request unless given.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class RegisterDeviceTokenInput(
  val id: Optional<String> = Optional.Absent,
  val platform: DevicePlatform,
  val token: String,
)
