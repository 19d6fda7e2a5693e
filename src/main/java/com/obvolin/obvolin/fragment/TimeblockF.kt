/*
 * Holds one timeblock as typed values read from a GraphQL response; startAt, recurrenceTemplateId
 * and assignee may be null, and an assignee wraps a UserF fragment.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Fragment
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.TimeblockStatus

data class TimeblockF(
  val id: String,
  val status: TimeblockStatus,
  val rank: Double,
  val billable: Boolean,
  val duration: Double,
  val spentTime: Double,
  val startAt: Any?,
  val timeblockType: RecurrenceType,
  val recurrenceTemplateId: String?,
  val assignee: Assignee?,
  val createdAt: Any
) : Fragment.Data {
  data class Assignee(
    val userF: UserF
  )
}
