/*
 * Input with a required id; soft stays unsent unless explicitly set.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class DeleteNoteInput(
  val id: String,
  val soft: Optional<Boolean> = Optional.Absent,
)
