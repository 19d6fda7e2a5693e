/*
 * Bundles the input for a board. The participants and withWaitingList fields default to
 * Optional.Absent, so they are omitted unless set.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class BoardInput(
  val eventFilter: BoardEventFilterInput,
  val participants: Optional<List<String>?> = Optional.Absent,
  val refId: String,
  val refType: DomainReferenceType,
  val taskFilter: BoardTaskFilterInput,
  val withWaitingList: Optional<Boolean?> = Optional.Absent
)
