package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * Oauth2 login input
 *
 * @param client: Oauth2 client
 * @param provider: Oauth2 provider
 * @param settings: User settings input
 * @param token: User oauth token
 * @param track: User track data
 */
data class Oauth2LoginInput(
  val client: Oauth2Client,
  val provider: Oauth2Provider,
  val settings: Optional<UserSettingsInput?> = Optional.Absent,
  val token: String,
  val track: Optional<UserTrackDataInput?> = Optional.Absent
)
