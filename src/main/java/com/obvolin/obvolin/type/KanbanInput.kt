/*
 * Input object that pairs a required refId with its DomainReferenceType kind.
 */
package com.obvolin.obvolin.type

data class KanbanInput(
  val refId: String,
  val refType: DomainReferenceType,
)
