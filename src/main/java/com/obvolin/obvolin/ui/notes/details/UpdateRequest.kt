/*
 * Holds one NoteF value; data class equality compares that value.
 */
package com.obvolin.obvolin.ui.notes.details

import com.obvolin.obvolin.fragment.NoteF

data class UpdateRequest(
    val updateNote: NoteF
)
