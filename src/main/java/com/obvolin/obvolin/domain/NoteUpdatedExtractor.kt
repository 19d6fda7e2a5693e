/*
 * Pulls the noteUpdated payload out of a subscription response; the !! throws on null data, so
 * NoteUpdatedFilter must run before it.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Note.NoteUpdatedEventsSubscription

internal object NoteUpdatedExtractor :
    (ApolloResponse<NoteUpdatedEventsSubscription.Data>) -> NoteUpdatedEventsSubscription.NoteUpdated {
    override fun invoke(it: ApolloResponse<NoteUpdatedEventsSubscription.Data>): NoteUpdatedEventsSubscription.NoteUpdated =
        it.data!!.noteUpdated
}
