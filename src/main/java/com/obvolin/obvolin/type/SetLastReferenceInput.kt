/*
 * All three fields are required and none is Optional, so every value is always sent.
 */
package com.obvolin.obvolin.type

data class SetLastReferenceInput(
  val refId: String,
  val refType: DomainReferenceType,
  val tool: WorkspaceDefaultTool,
)
