/*
 * Pulls the noteCreated payload out of a subscription response; the !! throws on null data, so
 * NoteCreatedFilter must run before it.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Note.NoteCreatedEventsSubscription

internal object NoteCreatedExtractor :
    (ApolloResponse<NoteCreatedEventsSubscription.Data>) -> NoteCreatedEventsSubscription.NoteCreated {
    override fun invoke(it: ApolloResponse<NoteCreatedEventsSubscription.Data>): NoteCreatedEventsSubscription.NoteCreated =
        it.data!!.noteCreated
}
