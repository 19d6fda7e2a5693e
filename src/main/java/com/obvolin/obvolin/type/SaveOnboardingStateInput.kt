/*
 * Input for saving onboarding state; case and coupon are left out unless set, and may be sent as
 * null.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class SaveOnboardingStateInput(
  val case: Optional<Double?> = Optional.Absent,
  val coupon: Optional<String?> = Optional.Absent,
  val state: UserOnboardingState,
)
