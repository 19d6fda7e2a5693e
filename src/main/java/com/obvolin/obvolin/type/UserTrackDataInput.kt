/*
 * Carries optional sign-up tracking strings; any field left at Optional.Absent is omitted, while
 * Optional.Present(null) sends an explicit null.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class UserTrackDataInput(
  val promo: Optional<String?> = Optional.Absent,
  val signUpPage: Optional<String?> = Optional.Absent,
  val utmCampaign: Optional<String?> = Optional.Absent,
  val utmMedium: Optional<String?> = Optional.Absent,
  val utmSource: Optional<String?> = Optional.Absent,
  val utmTerm: Optional<String?> = Optional.Absent
)
