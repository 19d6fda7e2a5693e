/*
 * Queues multi-file transfer tasks and runs at most two at once. download creates a task, enqueues
 * it and calls executeNext when a slot is free. When a started task terminates, it leaves
 * activeDownloads and pulls the next queued task. cancelTask, contains and clear look tasks up by
 * id in the queue and in the active map.
 */
package com.obvolin.obvolin.core.uploads

import android.app.Application
import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.network.uploading.UploadService
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject

class MultipleFileUploadManager @Inject constructor(
    internal val connectionManager: NetworkConnectionManager,
    private val uploadService: UploadService,
    private val context: Application,
    private val apolloClient: ApolloClient,
) {

    private val activeDownloads = ConcurrentHashMap<String, MultipleFileDownloadTask>()
    private val queueToDownloads = ConcurrentLinkedQueue<MultipleFileDownloadTask>()

    /**
     * Adapts connectionManager to the interface tasks expect; created once and shared by every
     * task.
     */
    private val connectionStateProvider by lazy {
        object : MultipleFileDownloadTask.NetworkConnectionStateProvider {
            override fun isConnectionAvailable(): Boolean {
                return connectionManager.isConnectionAvailable
            }

            override val networkConnectionObservable: Observable<Boolean>
                get() = connectionManager.networkConnectionObservable
        }
    }

    fun download(taskId: String, downloadTask: List<NewFileDownloadTask>): Observable<ObservableTask.State> {
        val task = MultipleFileDownloadTask(
            taskId,
            downloadTask,
            connectionStateProvider,
            apolloClient = apolloClient,
            uploadService = uploadService,
            context = context
        )
        // The task is enqueued before the size check, so it is never dropped; executeNext rechecks
        // the limit under its lock.
        queueToDownloads.offer(task)
        // at most two downloads run at the same time
        if (activeDownloads.size < 2) {
            executeNext()
        }
        return task.observable
    }

    @Synchronized
    private fun executeNext() {
        // Synchronized so the limit check and activation happen together and concurrent calls
        // cannot exceed two active tasks.
        queueToDownloads.takeIf { activeDownloads.size < 2 }?.poll()?.let { task ->
            activeDownloads[task.id] = task
            // The termination hook is attached before execute() so it is already in place when the
            // task starts.
            task.observable
                .lastOrError() //waits for result
                .ignoreElement() //only completion matters
                .doOnTerminate {
                    // Success and error both free the slot, then the next queued task is started.
                    activeDownloads.remove(task.id)
                    executeNext()
                }
                .subscribe({}, {}) //empty calls because doOnTerminate already handles result
            task.execute()
        }

    }

    fun cancelTask(taskId: String) {
        // The active map is checked first, then the queue; a queued task is removed so it never
        // starts. An unknown id does nothing.
        val task: MultipleFileDownloadTask? = activeDownloads.remove(taskId)
            ?: queueToDownloads.find { it.id == taskId }?.also(queueToDownloads::remove)

        task?.cancel()
    }

    operator fun contains(taskId: String): Boolean {
        return activeDownloads.containsKey(taskId) || queueToDownloads.find { it.id == taskId } != null
    }

    fun clear() {
        // The queue is emptied before active tasks are cancelled, so any slot freed by a
        // cancellation finds nothing left to start.
        queueToDownloads.forEach(MultipleFileDownloadTask::cancel)
        queueToDownloads.clear()
        activeDownloads.forEach { _, request -> request.cancel() }
        activeDownloads.clear()
    }

    class ServerException(message: String) : Exception(message)
}
