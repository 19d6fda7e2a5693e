/*
 * Requires task, while tags and recurrenceScope stay Absent, and are not sent, unless set.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class LinkTagInput(
  val recurrenceScope: Optional<RecurrenceScope?> = Optional.Absent,
  val tags: Optional<List<String>> = Optional.Absent,
  val task: String,
)
