/*
 * Turns a note-created payload into a pair of its nullable transaction and the note's NoteF
 * fragment, e.g. ("tx1", note) or (null, note).
 */
package com.obvolin.obvolin.domain

import com.obvolin.obvolin.Note.NoteCreatedEventsSubscription
import com.obvolin.obvolin.fragment.NoteF

internal object NoteCreatedPairMapper :
    (NoteCreatedEventsSubscription.NoteCreated) -> Pair<String?, NoteF> {
    override fun invoke(it: NoteCreatedEventsSubscription.NoteCreated): Pair<String?, NoteF> =
        it.transaction to it.note.noteF
}
