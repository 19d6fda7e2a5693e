/*
 * Requires projectId, while timeblockAssignee stays Absent, and is not sent, unless the caller
 * sets it.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class LeaveProjectInput(
  val projectId: String,
  val timeblockAssignee: Optional<String> = Optional.Absent,
)
