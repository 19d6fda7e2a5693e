/*
 * Carries one note fragment as an update payload.
 */
package com.obvolin.obvolin.ui.description.event

import com.obvolin.obvolin.fragment.NoteF

data class UpdateRequest(
    val updateNote: NoteF
)
