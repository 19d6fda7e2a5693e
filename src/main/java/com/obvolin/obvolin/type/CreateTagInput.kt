/*
 * Input values for creating a tag; all three fields are required.
 */
package com.obvolin.obvolin.type

data class CreateTagInput(
  val id: String,
  val name: String,
  val workspace: String,
)
