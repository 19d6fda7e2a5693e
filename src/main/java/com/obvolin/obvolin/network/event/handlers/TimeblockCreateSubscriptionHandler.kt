/*
 * Applies a timeblock-created event to the Apollo cache. The event is first checked against the
 * shared transactionIds subject, and one that fails the check is logged and dropped. Otherwise the
 * timeblock is written to the cache, and for recurring types ViewerRepository.UPDATE_SUBJECT is
 * signalled with Unit.
 */
package com.obvolin.obvolin.network.event.handlers

import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.containsNotLatestTransactionForId
import com.obvolin.obvolin.extensions.isRecurring
import com.obvolin.obvolin.extensions.writeTimeblock
import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.storage.timeblock.TaskCacheHelper
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

private const val TAG = "TimeblockCreateSubscriptionHandler"

class TimeblockCreateSubscriptionHandler @Inject constructor(
    private val apolloClient: ApolloClient,
    private val taskCacheHelper: TaskCacheHelper,
    @Named("TransactionIds") private val transactionIds: BehaviorSubject<Map<String, List<String>>>
) {

    fun handleEvent(transactionId: String?, timeblock: TimeblockF) {
        // This check runs before the write, so a rejected event leaves the cache untouched; a null
        // transactionId is passed to the check as it is.
        if (transactionIds.containsNotLatestTransactionForId(transactionId, timeblock.id)) {
            Log.d(TAG, "Skipped, transactionId: $transactionId, timeblock: $timeblock")
            return
        }

        apolloClient.writeTimeblock(timeblock)

        if (timeblock.timeblockType.isRecurring()) {
            // Recurring timeblocks emit on the shared update subject so its subscribers can react,
            // while non-recurring ones finish with only the cache write and a log line.
            ViewerRepository.UPDATE_SUBJECT.onNext(Unit)
            Log.d(TAG, "Skipped template update, transactionId: $transactionId, timeblock: $timeblock")
            return
        }
        Log.d(TAG, "Handled, TransactionId: $transactionId, Timeblock: $timeblock")
    }
}
