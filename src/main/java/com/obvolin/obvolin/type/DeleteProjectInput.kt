/*
 * Single-field input holding the id of a project.
 */
package com.obvolin.obvolin.type

data class DeleteProjectInput(
  val id: String,
)
