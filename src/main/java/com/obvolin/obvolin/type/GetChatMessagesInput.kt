/*
 * Requires refId and refType; limit and timestamp stay unsent unless explicitly set.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class GetChatMessagesInput(
  val limit: Optional<Double> = Optional.Absent,
  val refId: String,
  val refType: ChatMessageReferenceKind,
  val timestamp: Optional<Any?> = Optional.Absent,
)
