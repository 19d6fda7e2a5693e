/*
 * Handles created, changed and deleted scheduled events from the subscription, updating the Apollo
 * cache and the lists kept by ScheduledEventCacheHelper. handleEvent always writes the fragment
 * first. It then either requests a full board reload for recurring events or updates the cached
 * lists, passing the organizer's user space only when the current user organizes the event.
 * handleDeleteEvent reads the cached fragment, clears it from the lists and then removes it, so
 * the read must come before the removal.
 */
package com.obvolin.obvolin.network.event.handlers

import android.content.SharedPreferences
import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.domain.USER_ID_KEY
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.containsNotLatestTransactionForId
import com.obvolin.obvolin.extensions.getEventFragment
import com.obvolin.obvolin.extensions.isRecurring
import com.obvolin.obvolin.extensions.remove
import com.obvolin.obvolin.extensions.writeEvent
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.model.UserSpaceShort
import com.obvolin.obvolin.storage.scheduled.ScheduledEventCacheHelper
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

private const val TAG = "ScheduledEventCreateSubscriptionHandler"

class ScheduledEventCreateSubscriptionHandler @Inject constructor(
    private val apolloClient: ApolloClient,
    private val sharedPreferences: SharedPreferences,
    private val scheduledEventCacheHelper: ScheduledEventCacheHelper,
    @Named("TransactionIds") private val transactionIds: BehaviorSubject<MutableMap<String, MutableList<String>>>
) {
    fun handleEvent(transactionId: String?, event: ScheduledEventF) {
        if (transactionIds.containsNotLatestTransactionForId(transactionId, event.id)) {
            Log.d(TAG, "Skipped, transactionId: $transactionId, event: $event")
            return
        }

        // The fragment is written before the recurrence check, so even recurring events, which
        // skip the list update below, leave their latest fragment in the cache.
        apolloClient.writeEvent(event)

        val myUserId = sharedPreferences.getString(USER_ID_KEY, "")
        // Compares the organizer's user id with the id stored under USER_ID_KEY; a missing
        // organizer or user makes the left side null.
        val isMyEvent = event.organizer?.userF?.id == myUserId
        // Only the organizer gets a user space built from the workspace, project and team ids; for
        // everyone else null is passed to the cache helper.
        val myUserSpace = if (isMyEvent) {
            UserSpaceShort(event.workspace.id, event.project?.id, event.team?.id)
        } else {
            null
        }

        if (event.eventType.isRecurring()) {
            ViewerRepository.UPDATE_SUBJECT.onNext(Unit)
            Log.d(TAG, "Recurring event, update board, transactionId: $transactionId, event: $event")
            return
        }

        scheduledEventCacheHelper.updateScheduledEventCache(event, myUserSpace)

        // We need to update board as well for other users
        if (!isMyEvent) {
            ViewerRepository.UPDATE_SUBJECT.onNext(Unit)
        }
        Log.d(TAG, "Handled, Event: $event")
    }

    fun handleDeleteEvent(transactionId: String?, scheduledEventId: String) {
        if (transactionIds.containsNotLatestTransactionForId(transactionId, scheduledEventId)) {
            Log.d(TAG, "Skipped, transactionId: $transactionId, scheduledEventId: $scheduledEventId")
            return
        }

        val updatedUserSpace = UserSpaceShort("")
        // An id that is not cached ends the deletion here, before any list update or removal.
        val eventFragment = apolloClient.getEventFragment(scheduledEventId) ?: return
        // Without participants the helper drops the event from every cached list, My work included.
        scheduledEventCacheHelper.updateScheduledEventCache(eventFragment.copy(participants = listOf()), updatedUserSpace)
        // The event is removed after the list update, which needs the fragment; eventType below is
        // read from the local copy, not from the cache.
        apolloClient.remove(scheduledEventId)

        // If it's a recurrent event we need to update the board
        if (eventFragment.eventType.isRecurring()) {
            ViewerRepository.UPDATE_SUBJECT.onNext(Unit)
        }
    }
}
