/*
 * Keeps a note-updated response only when its data is non-null, so NoteUpdatedExtractor's !!
 * cannot fail on responses it passes.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Note.NoteUpdatedEventsSubscription

internal object NoteUpdatedFilter :
    (ApolloResponse<NoteUpdatedEventsSubscription.Data>) -> Boolean {
    override fun invoke(it: ApolloResponse<NoteUpdatedEventsSubscription.Data>): Boolean =
        it.data != null
}
