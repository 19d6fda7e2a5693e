/*
 * Turns a note-updated payload into a pair of its nullable transaction and the note's NoteF
 * fragment, e.g. ("tx1", note) or (null, note).
 */
package com.obvolin.obvolin.domain

import com.obvolin.obvolin.Note.NoteUpdatedEventsSubscription
import com.obvolin.obvolin.fragment.NoteF

internal object NoteUpdatedPairMapper :
    (NoteUpdatedEventsSubscription.NoteUpdated) -> Pair<String?, NoteF> {
    override fun invoke(it: NoteUpdatedEventsSubscription.NoteUpdated): Pair<String?, NoteF> =
        it.transaction to it.note.noteF
}
