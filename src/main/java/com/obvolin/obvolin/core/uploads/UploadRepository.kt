package com.obvolin.obvolin.core.uploads

import android.util.Log
import com.obvolin.obvolin.extensions.andThenSingle
import com.norvino.smartsky.data.downloads.DownloadInfo
import com.norvino.smartsky.data.downloads.DownloadState
import com.norvino.smartsky.data.downloads.DownloadTask
import com.norvino.smartsky.data.downloads.isDownloading
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository for managing download tasks, tracking their progress, states, and completions.
 *
 * This singleton repository coordinates multiple file downloads using a queuing system,
 * manages concurrency internally, and provides RxJava-based APIs for observing progress,
 * states, errors, and completion events.
 *
 * @property multipleFileDownloadManager The manager responsible for actual file download execution.
 */
@Singleton
class UploadRepository @Inject constructor(private val multipleFileDownloadManager: MultipleFileUploadManager) {

    companion object {
        /**
         * A Class-TAG for logging purposes.
         */
        private const val TAG = "DownloadRepository"
    }

    /**
     * Holds the total byte count for each download task by ID.
     */
    private val taskTotalBytes = ConcurrentHashMap<String, Long>()

    /**
     * Mapping of each [DownloadInfo] to its current [DownloadState].
     *
     * Thread-safe via concurrent access and manual synchronization.
     */
    private val taskStates = ConcurrentHashMap<DownloadInfo, DownloadState>()

    /**
     * Subject emitting the map of current download task states.
     */
    private val taskStatesChangeSubject = BehaviorSubject.createDefault(emptyMap<DownloadInfo, DownloadState>())

    /**
     * Subject emitting download errors along with associated [DownloadInfo].
     */
    private val errorSubject = PublishSubject.create<Pair<DownloadInfo, Throwable>>()

    /**
     * Subject emitting completed download task IDs.
     */
    private val completionSubject = PublishSubject.create<String>()

    /**
     * Internal queue subject for download tasks, processed at most two at a time.
     */
    private val downloadQueueSubject = PublishSubject.create<DownloadTask>()

    /**
     * Initializes the repository and sets up RxJava stream to process queued downloads.
     *
     * Each task is executed when the worker becomes available, updates are emitted,
     * and errors/completions are tracked and reported.
     */
    init {
        // Tasks run at most two at a time (the last argument), and the rest wait in an unbounded
        // buffer. Each inner completable ends with onErrorComplete, so one failed task never ends
        // this queue stream.
        downloadQueueSubject.toFlowable(BackpressureStrategy.BUFFER).flatMapCompletable(
            {
                val downloadInfo = it.info
                // Only a task still in Waiting is run. The check and the switch to Processing are
                // done under one lock, so a task queued twice runs once. Tasks canceled or removed
                // by clear() before their turn are skipped.
                synchronized(taskStates) {
                    val currentState = taskStates[downloadInfo]
                    if (currentState != DownloadState.Waiting) {
                        return@flatMapCompletable Completable.complete()
                    } else {
                        // claim the task so it is not executed twice
                        taskStates[downloadInfo] = DownloadState.Processing
                    }
                }

                executeTask(it)
                    .flatMapSingle { state ->
                        val actionCompletable = if (state == DownloadState.Downloaded) {
                            // The post-processing action runs before the Downloaded state is
                            // published. The completion ID is emitted only if that action
                            // completes, and an error from it takes the doOnError path.
                            it.postProcessingAction
                                .doOnComplete { completionSubject.onNext(downloadInfo.id) }
                        } else {
                            Completable.complete()
                        }
                        actionCompletable.andThenSingle(Single.just(state))
                    }
                    .filter {
                        // drop updates for tasks removed from the state map, e.g. by clear()
                        return@filter taskStates[downloadInfo] != null
                    }
                    .doOnNext { state ->
                        // update the internal state so it can be published afterwards
                        taskStates[downloadInfo] = state
                        // Publishes the live map instance rather than a snapshot, so subscribers
                        // see later changes to it.
                        taskStatesChangeSubject.onNext(taskStates)
                    }
                    .doOnError { error ->
                        Log.e(TAG, "Download Error: ${it.info}", error)
                        // The error is recorded before it is swallowed below, so state observers
                        // and error observers both hear of it.
                        taskStates[downloadInfo] = DownloadState.Error
                        taskStatesChangeSubject.onNext(taskStates)
                        errorSubject.onNext(downloadInfo to error)
                    }
                    .ignoreElements()
                    .onErrorComplete()
            }, false, 2
        ).subscribe()
    }

    /**
     * Queues the given [DownloadTask]s for execution if not already in-progress.
     *
     * @param tasks The download tasks to enqueue.
     */
    fun download(vararg tasks: DownloadTask) {
        // Only tasks in a downloading state are skipped. Unknown, finished, failed or canceled
        // tasks are queued again and reset to Waiting.
        val queueTasks = tasks.filterNot { isTaskDownloading(it.info) }
        if (queueTasks.isEmpty()) {
            return
        }

        queueTasks.forEach { newDownload ->
            val downloadInfo = newDownload.info

            // This is only an initial estimate. observeCompletionPercentage replaces it with the
            // total reported by InProgress states.
            val totalBytes = newDownload.info.targetList.sumOf { it.totalBytes }
            taskTotalBytes[downloadInfo.id] = totalBytes
            // This must be set before the task is pushed to the queue, because the worker runs
            // only tasks found in Waiting.
            taskStates[downloadInfo] = DownloadState.Waiting
        }

        taskStatesChangeSubject.onNext(taskStates)
        // The state map is published once for the whole batch, before any task can start.
        queueTasks.forEach { downloadQueueSubject.onNext(it) }
    }

    /**
     * Cancels the download task with the given ID.
     *
     * @param id The ID of the download to cancel.
     */
    fun cancel(id: String) {
        // The manager is asked to cancel even when no state is tracked for this ID.
        multipleFileDownloadManager.cancelTask(id)

        // This is a linear scan by ID. If more than one tracked entry has this ID, only the first
        // is marked.
        val downloadInfo = taskStates.keys.firstOrNull { it.id == id } ?: return
        val currState = taskStates[downloadInfo]
        if (currState != null) {
            taskStates[downloadInfo] = DownloadState.Canceled
            taskStatesChangeSubject.onNext(taskStates)
        }
    }

    /**
     * Cancels the given [DownloadInfo].
     *
     * @param downloadInfo The information identifying which download to cancel.
     */
    fun cancel(downloadInfo: DownloadInfo) {
        multipleFileDownloadManager.cancelTask(downloadInfo.id)

        val currState = taskStates[downloadInfo]
        if (currState != null) {
            taskStates[downloadInfo] = DownloadState.Canceled
            taskStatesChangeSubject.onNext(taskStates)
        }
    }

    /**
     * Clears the download manager, all download state and internal caches.
     */
    fun clear() {
        multipleFileDownloadManager.clear()
        taskStates.clear()
        taskTotalBytes.clear()
        taskStatesChangeSubject.onNext(taskStates)
    }

    /**
     * Observes download task states as an [Observable] stream.
     *
     * Observed state changes are throttled to the latest value per 100ms.
     *
     * @return Observable stream of download task state maps.
     */
    fun observeDownloadTaskStates(): Observable<Map<DownloadInfo, DownloadState>> {
        // throttleLatest emits the first map at once, then at most the latest one per 100 ms.
        return taskStatesChangeSubject.throttleLatest(100, TimeUnit.MILLISECONDS)
    }

    /**
     * Observes download task errors as a stream.
     *
     * @return Observable of pairs containing [DownloadInfo] and [Throwable] when errors occur.
     */
    fun observeDownloadTaskErrors(): Observable<Pair<DownloadInfo, Throwable>> = errorSubject

    /**
     * Observes completed download task IDs.
     *
     * @return Observable stream that emits task IDs as completions occur.
     */
    fun observeDownloadTaskCompletions(): Observable<String> = completionSubject

    /**
     * Returns a map of all current downloads and their states. Blocking call
     *
     * @return The current map of download states.
     */
    fun getDownloads(): Map<DownloadInfo, DownloadState> {
        // A BehaviorSubject always holds a value, so this returns without waiting.
        return taskStatesChangeSubject.blockingFirst()
    }

    /**
     * Observes an aggregated completion percentage across all download tasks.
     *
     * Accounts for in-progress, completed, failed and canceled downloads based on byte progress.
     *
     * @return Observable stream of completion percentage values.
     */
    fun observeCompletionPercentage(): Observable<Int> {
        // Example: task A is Downloaded with 400 bytes, and task B is InProgress with 100 of 600
        // bytes. That gives 500 * 100 / 1000 = 50.
        return taskStatesChangeSubject.throttleLatest(100, TimeUnit.MILLISECONDS)
            .map {
                // As a side effect, this overwrites the stored totals with the totals reported by
                // InProgress states.
                it.asSequence()
                    .filter { (_, state) -> state is DownloadState.InProgress }
                    .forEach { (downloadInfo, state) ->
                        taskTotalBytes[downloadInfo.id] = (state as DownloadState.InProgress).totalBytes
                    }

                val totalBytes = taskTotalBytes.values.sum()

                return@map it.entries.sumOf { (downloadInfo, state) ->
                    when (state) {
                        // Finished, failed and canceled tasks all count as fully done, so the
                        // percentage can reach 100 without every download succeeding.
                        DownloadState.Canceled,
                        DownloadState.Error,
                        DownloadState.Downloaded,
                        -> taskTotalBytes[downloadInfo.id] ?: 0L

                        is DownloadState.InProgress -> state.downloadedBytes
                        DownloadState.Processing,
                        DownloadState.Waiting,
                        -> 0L
                    }
                }.let { downloadedBytes -> (downloadedBytes * 100f / totalBytes).toInt() }
            }
    }

    /**
     * Executes a [DownloadTask] using the internal multiple file downloader.
     *
     * @param task The task to be executed.
     * @return Observable stream of the download states as the task progresses.
     */
    private fun executeTask(task: DownloadTask): Observable<DownloadState> {
        // Every target file is tagged with the parent task's ID, which cancelTask also uses.
        return multipleFileDownloadManager
            .download(
                task.info.id,
                task.info.targetList.map { NewFileDownloadTask(task.info.id, it) },
            )
            .map { mergedTaskState ->
                return@map when (mergedTaskState.status) {
                    TaskStatus.WAITING -> DownloadState.Waiting
                    TaskStatus.IN_PROGRESS -> {
                        DownloadState.InProgress(
                            totalBytes = mergedTaskState.progress.total,
                            downloadedBytes = mergedTaskState.progress.current,
                        )
                    }

                    TaskStatus.COMPLETE -> DownloadState.Downloaded
                    TaskStatus.ERROR -> DownloadState.Error
                    TaskStatus.CANCELED -> DownloadState.Canceled
                }
            }
    }

    /**
     * Checks whether a given download task is actively running.
     *
     * @param downloadInfo The [DownloadInfo] to check.
     * @return `true` if the task has a state that counts as downloading, `false` otherwise.
     */
    private fun isTaskDownloading(downloadInfo: DownloadInfo): Boolean {
        // A task with no recorded state never counts as downloading.
        val state = taskStates[downloadInfo] ?: return false
        return state.isDownloading()
    }
}
