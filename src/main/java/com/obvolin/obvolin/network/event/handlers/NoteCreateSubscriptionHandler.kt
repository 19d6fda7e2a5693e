/*
 * Keeps a cached note in step with note events from the subscription. A note already in the cache
 * is overwritten with the received fragment. An unknown id is not written at all and instead
 * triggers a full reload through ViewerRepository.UPDATE_SUBJECT.
 */
package com.obvolin.obvolin.network.event.handlers

import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.containsNotLatestTransactionForId
import com.obvolin.obvolin.extensions.getNote
import com.obvolin.obvolin.extensions.writeNote
import com.obvolin.obvolin.fragment.NoteF
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

private const val TAG = "NoteCreateSubscriptionHandler"

class NoteCreateSubscriptionHandler @Inject constructor(
    private val apolloClient: ApolloClient,
    @Named("TransactionIds") private val transactionIds: BehaviorSubject<MutableMap<String, MutableList<String>>>
) {
    fun handleEvent(transactionId: String?, noteF: NoteF) {
        // Events for which containsNotLatestTransactionForId returns true are logged and dropped
        // before the cache is read.
        if (transactionIds.containsNotLatestTransactionForId(transactionId, noteF.id)) {
            Log.d(TAG, "Skipped, transactionId: $transactionId, note: $noteF")
            return
        }

        if (apolloClient.getNote(noteF.id) == null) {
            // Getting notes by new IDs that don't exist in cache, should rerequest full
            ViewerRepository.UPDATE_SUBJECT.onNext(Unit)
        } else {
            apolloClient.writeNote(noteF)
        }
    }
}
