/*
 * Only task is required; tags and recurrence scope default to Optional.Absent, so they stay unset.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class UnLinkTagInput(
  val recurrenceScope: Optional<RecurrenceScope?> = Optional.Absent,
  val tags: Optional<List<kotlin.String>> = Optional.Absent,
  val task: kotlin.String
)
