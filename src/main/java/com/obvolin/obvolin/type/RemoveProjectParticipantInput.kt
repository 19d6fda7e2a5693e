/*
 * Input for removing a project participant; each nullable Optional can be absent, or present with
 * an explicit null.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class RemoveProjectParticipantInput(
  val participantId: Optional<String?> = Optional.Absent,
  val projectId: String,
  val timeblockAssignee: Optional<String?> = Optional.Absent,
  val userId: Optional<String?> = Optional.Absent,
)
