/*
 * Names a note by id, with optional content, title and reference.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * Fields left at Optional.Absent are not sent; Optional.Present carries a value or null.
 */
data class UpdateNoteInput(
  val content: Optional<kotlin.String?> = Optional.Absent,
  val id: kotlin.String,
  val refId: Optional<kotlin.String?> = Optional.Absent,
  val refType: Optional<DomainReferenceType?> = Optional.Absent,
  val title: Optional<kotlin.String?> = Optional.Absent
)
