/*
 * GraphQL input for creating a note; only id may be omitted, and it defaults to Absent.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class CreateNoteInput(
  val content: String,
  val id: Optional<String?> = Optional.Absent,
  val refId: String,
  val refType: DomainReferenceType,
  val title: String,
)
