/*
 * Single-field input holding the id of a space to unfavourite.
 */
package com.obvolin.obvolin.type

data class RemoveSpaceFromFavoritesInput(
  val id: String,
)
