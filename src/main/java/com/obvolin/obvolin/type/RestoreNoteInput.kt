/*
 * Single-field input holding the id of a note.
 */
package com.obvolin.obvolin.type

data class RestoreNoteInput(
  val id: String,
)
