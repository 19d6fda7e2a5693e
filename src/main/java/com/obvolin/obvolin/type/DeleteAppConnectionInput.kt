/*
 * Single-field input holding the id of an app connection.
 */
package com.obvolin.obvolin.type

data class DeleteAppConnectionInput(
  val id: String,
)
