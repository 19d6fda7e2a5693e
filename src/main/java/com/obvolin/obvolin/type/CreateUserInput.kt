/*
 * Carries the arguments for creating a user as an Apollo GraphQL input; email and password are
 * required, and each other field defaults to Optional.Absent, which leaves it out.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * Wrapping null as Optional.Present(null) sends an explicit null instead; birthDate is typed Any?,
 * so its value gets no type check here.
 */
data class CreateUserInput(
  val backupEmail: Optional<String?>  = Optional.Absent,
  val birthDate: Optional<Any?>  = Optional.Absent,
  val country: Optional<String?>  = Optional.Absent,
  val email: String,
  val firstName: Optional<String?>  = Optional.Absent,
  val fullName: Optional<String?>  = Optional.Absent,
  val inviteToken: Optional<String?>  = Optional.Absent,
  val lastName: Optional<String?>  = Optional.Absent,
  val location: Optional<String?>  = Optional.Absent,
  val password: String,
  val phone: Optional<String?>  = Optional.Absent,
  val settings: Optional<UserSettingsInput?> = Optional.Absent,
  val track: Optional<UserTrackDataInput?>  = Optional.Absent
)
