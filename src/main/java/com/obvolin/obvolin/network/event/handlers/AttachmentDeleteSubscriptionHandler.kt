/*
 * Removes an attachment from the cached task and scheduled event it belonged to when a deletion
 * arrives by subscription. After the same transaction check the create handler uses, each present
 * parent id is handled in turn. Its cached fragment is read, a copy without the attachment is
 * built by deleteAttachment and written, and then the attachment's own cache record is removed by
 * id.
 */
package com.obvolin.obvolin.network.event.handlers

import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.extensions.containsNotLatestTransactionForId
import com.obvolin.obvolin.extensions.deleteAttachment
import com.obvolin.obvolin.extensions.getEventFragment
import com.obvolin.obvolin.extensions.getTaskFragment
import com.obvolin.obvolin.extensions.remove
import com.obvolin.obvolin.extensions.writeEvent
import com.obvolin.obvolin.extensions.writeTask
import com.obvolin.obvolin.fragment.AttachmentF
import com.obvolin.obvolin.storage.timeblock.TaskCacheHelper
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

private const val TAG = "AttachmentDeleteSubscriptionHandler"

class AttachmentDeleteSubscriptionHandler @Inject constructor(
    private val apolloClient: ApolloClient,
    private val taskCacheHelper: TaskCacheHelper,
    @Named("TransactionIds") private val transactionIds: BehaviorSubject<MutableMap<String, MutableList<String>>>
) {
    fun handleEvent(transactionId: String?, attachmentF: AttachmentF) {
        // Events for which containsNotLatestTransactionForId returns true are logged and dropped
        // before either parent is read.
        if (transactionIds.containsNotLatestTransactionForId(transactionId, attachmentF.id)) {
            Log.d(TAG, "Skipped, transactionId: $transactionId, attachment: $attachmentF")
            return
        }

        attachmentF.task?.id?.let { taskId ->
            apolloClient.getTaskFragment(taskId)?.let { oldTaskF ->
                oldTaskF.deleteAttachment(attachmentF.id).let { newTaskF ->
                    apolloClient.writeTask(newTaskF)
                    // The record is removed only after the parent is rewritten. If neither parent
                    // is cached, this line is never reached and the record stays.
                    apolloClient.remove(attachmentF.id)
                }
            }
        }

        attachmentF.scheduledEvent?.id?.let { taskId ->
            apolloClient.getEventFragment(taskId)?.let { oldTaskF ->
                oldTaskF.deleteAttachment(attachmentF.id).let { newTaskF ->
                    apolloClient.writeEvent(newTaskF)
                    // This runs again when the attachment had both a task and a scheduled event,
                    // so remove can be called twice for the same id.
                    apolloClient.remove(attachmentF.id)
                }
            }
        }
    }
}
