/*
 * Keeps a note-deleted response only when its data is non-null, so NoteDeletedIdMapper's !! cannot
 * fail on responses it passes.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Note.NoteDeletedEventsSubscription

internal object NoteDeletedFilter :
    (ApolloResponse<NoteDeletedEventsSubscription.Data>) -> Boolean {
    override fun invoke(it: ApolloResponse<NoteDeletedEventsSubscription.Data>): Boolean =
        it.data != null
}
