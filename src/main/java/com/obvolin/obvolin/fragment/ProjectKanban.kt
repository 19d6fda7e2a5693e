/*
 * The ids of a project's tasks, read as GraphQL fragment data.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Fragment

public data class ProjectKanban(
  public val tasks: List<Task>,
) : Fragment.Data {
  public data class Task(
    public val id: String,
  )
}
