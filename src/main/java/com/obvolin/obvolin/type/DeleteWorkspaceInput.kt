/*
 * Single-field input holding the id of a workspace.
 */
package com.obvolin.obvolin.type

data class DeleteWorkspaceInput(
  val id: String,
)
