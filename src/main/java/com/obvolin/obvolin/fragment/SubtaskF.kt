/*
 * Holds one subtask's id, status, title and optional assignee, whose user data is kept as UserF.
 */
package com.obvolin.obvolin.fragment

import com.obvolin.obvolin.type.SubtaskStatus

data class SubtaskF(
    val id: kotlin.String,
    val status: SubtaskStatus,
    val title: kotlin.String,
    val assignee: Assignee?
) : com.apollographql.apollo3.api.Fragment.Data {
  data class Assignee(
    val userF: UserF
  )
}
