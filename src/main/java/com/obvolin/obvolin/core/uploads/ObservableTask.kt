/*
 * Base for a unit of work whose lifecycle is published as State snapshots. Subclasses supply
 * getWork(), and execute() subscribes to it, routing success to complete and failure to error.
 * Subclasses report progress through updateProgress and setWaiting. Each change replaces the whole
 * State and emits it through a BehaviorSubject, so a new observer first receives the latest state.
 * A terminal state completes or errors the stream and then calls the matching open hook.
 */
package com.obvolin.obvolin.core.uploads

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

abstract class ObservableTask {

    class State(
            val status: TaskStatus = TaskStatus.WAITING,
            val progress: NewProgress = NewProgress(),
            val error: Throwable? = null
    )

    val id: String
    @Volatile
    private var state: State = State()
    private val statePublisher: BehaviorSubject<State>

    /**
     * Set only by execute(), and cancel() checks isInitialized so cancelling before execute() does
     * not throw.
     */
    private lateinit var disposable: Disposable

    protected val progress: NewProgress
        get() = state.progress

    protected val status: TaskStatus
        get() = state.status

    val observable: Observable<State>
        get() = statePublisher

    constructor(id: String) {
        this.id = id
        statePublisher = BehaviorSubject.createDefault(state)
    }

    protected abstract fun getWork(): Completable

    fun execute() {
        disposable = getWork()
                .subscribe({ this.complete() }, { this.error(it) })
    }

    fun cancel() {
        // Cancelling after an error, a completion or an earlier cancel is ignored, so the stream keeps its first termination.
        if (state.status == TaskStatus.ERROR || state.status == TaskStatus.COMPLETE || state.status == TaskStatus.CANCELED) return
        state = State(status = TaskStatus.CANCELED)
        if (this::disposable.isInitialized) disposable.dispose()
        statePublisher.onNext(state)
        statePublisher.onComplete()
        onCancel()
    }

    protected open fun onCancel() {

    }

    protected open fun onError(throwable: Throwable) {

    }

    protected open fun onComplete() {

    }

    protected fun setWaiting() {
        // Once cancelled, late updates from the running work are dropped so CANCELED stays the
        // last emitted state.
        if (state.status == TaskStatus.CANCELED) return
        state = State(status = TaskStatus.WAITING)
        statePublisher.onNext(state)
    }

    protected fun updateProgress(progress: NewProgress) {
        if (state.status == TaskStatus.CANCELED) return
        // Only IN_PROGRESS states carry progress, and every other transition starts from the
        // default 0 of 1.
        state = State(status = TaskStatus.IN_PROGRESS, progress = progress)
        statePublisher.onNext(state)
    }

    private fun complete() {
        // After a cancel the stream has already completed, so a late success must not emit again.
        if (state.status == TaskStatus.CANCELED) return
        state = State(status = TaskStatus.COMPLETE)
        statePublisher.onNext(state)
        statePublisher.onComplete()
        onComplete()
    }

    private fun error(error: Throwable) {
        if (state.status == TaskStatus.CANCELED) return
        state = State(status = TaskStatus.ERROR, error = error)
        statePublisher.onNext(state)
        statePublisher.onError(error)
        onError(error)
    }
}
