/*
 * Lists timeblock ids together with the fields to change on them, and only ids is required while
 * every other field defaults to Optional.Absent.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent leaves a field out, while Present(null) sends an explicit null.
 */
data class BulkUpdateTimeblockInput(
  val assignee: Optional<String?> = Optional.Absent,
  val billable: Optional<Boolean?> = Optional.Absent,
  val comment: Optional<String?> = Optional.Absent,
  val duration: Optional<Double?> = Optional.Absent,
  val ids: List<String>,
  val manualSpentTime: Optional<Double?> = Optional.Absent,
  val rank: Optional<RankInput?> = Optional.Absent,
  val recurrenceScope: Optional<RecurrenceScope?> = Optional.Absent,
  val startAt: Optional<Any?> = Optional.Absent,
  val status: Optional<TimeblockStatus?> = Optional.Absent,
)
