/*
 * Keeps a note-created response only when its data is non-null, so NoteCreatedExtractor's !!
 * cannot fail on responses it passes.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Note.NoteCreatedEventsSubscription

internal object NoteCreatedFilter : (ApolloResponse<NoteCreatedEventsSubscription.Data>) -> Boolean {
    override fun invoke(it: ApolloResponse<NoteCreatedEventsSubscription.Data>): Boolean =
        it.data != null
}
