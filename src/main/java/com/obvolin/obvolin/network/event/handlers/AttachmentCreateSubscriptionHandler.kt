/*
 * Applies an attachment-created subscription event to the cached task and scheduled event that own
 * the attachment. handleEvent first drops the event when containsNotLatestTransactionForId returns
 * true for the shared TransactionIds map. Otherwise, for each parent id present, it reads the
 * cached fragment, merges the attachment with addOrReplaceAttachment and writes the result back
 * through the Apollo client.
 */
package com.obvolin.obvolin.network.event.handlers

import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.extensions.addOrReplaceAttachment
import com.obvolin.obvolin.extensions.containsNotLatestTransactionForId
import com.obvolin.obvolin.extensions.getEventFragment
import com.obvolin.obvolin.extensions.getTaskFragment
import com.obvolin.obvolin.extensions.writeEvent
import com.obvolin.obvolin.extensions.writeTask
import com.obvolin.obvolin.fragment.AttachmentF
import com.obvolin.obvolin.storage.timeblock.TaskCacheHelper
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

private const val TAG = "AttachmentCreateSubscriptionHandler"

class AttachmentCreateSubscriptionHandler @Inject constructor(
    private val apolloClient: ApolloClient,
    private val taskCacheHelper: TaskCacheHelper,
    @Named("TransactionIds") private val transactionIds: BehaviorSubject<MutableMap<String, MutableList<String>>>
) {
    fun handleEvent(transactionId: String?, attachmentF: AttachmentF) {
        // The TransactionIds subject is injected under the same name into every handler here, so
        // the same check guards each entity kind before any cache write.
        if (transactionIds.containsNotLatestTransactionForId(transactionId, attachmentF.id)) {
            Log.d(TAG, "Skipped, transactionId: $transactionId, attachment: $attachmentF")
            return
        }

        // A parent that is not in the cache is left alone: getTaskFragment returning null ends the
        // chain and nothing is written.
        attachmentF.task?.id?.let { taskId ->
            apolloClient.getTaskFragment(taskId)?.let { oldTaskF ->
                oldTaskF.addOrReplaceAttachment(attachmentF).let { newTaskF ->
                    apolloClient.writeTask(newTaskF)
                }
            }
        }
        // This runs independently of the task branch, so an attachment carrying both a task and a
        // scheduled event updates both cached parents.
        attachmentF.scheduledEvent?.id?.let { taskId ->
            apolloClient.getEventFragment(taskId)?.let { oldEventF ->
                oldEventF.addOrReplaceAttachment(attachmentF).let { newEventF ->
                    apolloClient.writeEvent(newEventF)
                }
            }
        }
    }
}
