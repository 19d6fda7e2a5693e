/*
 * Routes task events from the subscription either to a direct cache write or through
 * TaskCacheHelper. Tasks whose type is RecurrenceInstance or RecurrenceTemplate are written as
 * received, and a full reload is requested via ViewerRepository.UPDATE_SUBJECT. Other tasks go to
 * updateTaskCache with the user space derived from the task itself by getUserSpaceShort.
 */
package com.obvolin.obvolin.network.event.handlers

import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.containsNotLatestTransactionForId
import com.obvolin.obvolin.extensions.getUserSpaceShort
import com.obvolin.obvolin.extensions.writeTask
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.storage.timeblock.TaskCacheHelper
import com.obvolin.obvolin.type.RecurrenceType
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

private const val TAG = "TaskCreaateSubscriptionHandler"

class TaskCreateSubscriptionHandler @Inject constructor(
    private val apolloClient: ApolloClient,
    private val taskCacheHelper: TaskCacheHelper,
    @Named("TransactionIds") private val transactionIds: BehaviorSubject<MutableMap<String, MutableList<String>>>
) {
    fun handleEvent(transactionId: String?, taskF: TaskF) {
        // Events for which containsNotLatestTransactionForId returns true are logged and dropped
        // with no cache change.
        if (transactionIds.containsNotLatestTransactionForId(transactionId, taskF.id)) {
            Log.d(TAG, "Skipped, transactionId: $transactionId, task: $taskF")
            return
        }

        // Recurring tasks bypass updateTaskCache entirely, so any list placement it would do is
        // left to the reload.
        if (taskF.type in listOf(RecurrenceType.RecurrenceInstance, RecurrenceType.RecurrenceTemplate)) {
            // Recurrent task changed
            apolloClient.writeTask(taskF)
            // Artificially reload
            ViewerRepository.UPDATE_SUBJECT.onNext(Unit)
            Log.d(TAG, "Recurrent task changed, update board, transactionId: $transactionId, task: $taskF")
        } else {
            taskCacheHelper.updateTaskCache(taskF, taskF.getUserSpaceShort())
        }
    }
}
