/*
 * Single-field input holding the id of a feature update.
 */
package com.obvolin.obvolin.type

data class MarkReadFeatureUpdateInput(
  val id: String,
)
