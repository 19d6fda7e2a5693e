/*
 * Input carrying one id, written by its adapter as "id".
 */
package com.obvolin.obvolin.type

data class AddSpaceToFavoritesInput(
  val id: String,
)
