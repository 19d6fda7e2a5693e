/*
 * Holds a tag's id and name and the id of its workspace.
 */
package com.obvolin.obvolin.fragment

data class TagF(
    val id: kotlin.String,
    val name: kotlin.String,
    val workspace: Workspace
) : com.apollographql.apollo3.api.Fragment.Data {
  data class Workspace(
    val id: kotlin.String
  )
}
