/*
 * Holds a required id; recurrenceScope stays out of the request unless set.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class DeleteTaskInput(
  val id: String,
  val recurrenceScope: Optional<RecurrenceScope> = Optional.Absent,
)
