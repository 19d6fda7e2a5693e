/*
 * Carries the arguments for updating one timeblock, which is picked by the required id. Every
 * other field defaults to Optional.Absent, so a caller sets only the fields it wants to send.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * Pass Optional.Present(null) to send an explicit null. Optional.Absent leaves the field out of
 * the request entirely.
 */
public data class UpdateTimeblockInput(
  public val assignee: Optional<String?> = Optional.Absent,
  public val billable: Optional<Boolean?> = Optional.Absent,
  public val comment: Optional<String?> = Optional.Absent,
  public val duration: Optional<Double?> = Optional.Absent,
  public val id: String,
  public val manualSpentTime: Optional<Double?> = Optional.Absent,
  public val rank: Optional<RankInput?> = Optional.Absent,
  public val recurrenceScope: Optional<RecurrenceScope?> = Optional.Absent,
  public val startAt: Optional<Any?> = Optional.Absent,
  public val status: Optional<TimeblockStatus?> = Optional.Absent,
)
