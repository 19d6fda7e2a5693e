/*
 * Carries the arguments for creating a timeblock as an Apollo GraphQL input; id is required, and
 * each other field defaults to Optional.Absent, which leaves it out of the request.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class CreateTimeblockInput(
  val assignee: Optional<String?>  = Optional.Absent,
  val billable: Optional<Boolean?>  = Optional.Absent,
  val comment: Optional<String?>  = Optional.Absent,
  val duration: Optional<Double?>  = Optional.Absent,
  val id: String,
  val manualSpentTime: Optional<Double?>  = Optional.Absent,
  val rank: Optional<RankInput?>  = Optional.Absent,
  val source: Optional<String?>  = Optional.Absent,
  val startAt: Optional<Any?>  = Optional.Absent,
  val status: Optional<TimeblockStatus?>  = Optional.Absent
)
