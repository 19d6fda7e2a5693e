/*
 * Maps a note-deleted response to the deleted note's id; the !! throws on null data, so
 * NoteDeletedFilter must run first.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Note.NoteDeletedEventsSubscription

internal object NoteDeletedIdMapper :
    (ApolloResponse<NoteDeletedEventsSubscription.Data>) -> String {
    override fun invoke(it: ApolloResponse<NoteDeletedEventsSubscription.Data>): String =
        it.data!!.noteDeleted.note.id
}
