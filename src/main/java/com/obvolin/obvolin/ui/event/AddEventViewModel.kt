/*
 * Backs an add-event screen by exposing creation progress, the selected workspace's users and its
 * event color types as LiveData. Each create() call pushes a signal into a subject, and a pipeline
 * that allows one request at a time turns it into a repository call on the injected AddEventState.
 * That call's outcome is mapped to CreatingStatus. Two subscriptions to the state's selected
 * workspace refresh color types and users on every emission. onCleared disposes every subscription
 * and then clears the shared state.
 */
package com.obvolin.obvolin.ui.event

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.domain.ScheduledEventRepository
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.getEventColorTypes
import com.obvolin.obvolin.fragment.ColorTypeF
import com.obvolin.obvolin.fragment.UserF
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@HiltViewModel
class AddEventViewModel @Inject constructor(
    private val scheduledEventRepository: ScheduledEventRepository,
    private val addEventState: AddEventState,
    private val viewerRepository: ViewerRepository,
    private val usersRepository: UsersRepository
) : ViewModel() {

    val creatingStatus = MutableLiveData<CreatingStatus>(CreatingStatus.None)

    val users = MutableLiveData<List<UserF>>(emptyList())

    val colorTypes = MutableLiveData<List<ColorTypeF>>(emptyList())

    private val createSubject: PublishSubject<Unit> = PublishSubject.create()
    private val disposable = CompositeDisposable()

    init {

        // Only one creation request runs at a time; requests arriving meanwhile are dropped.
        createSubject
            .toFlowable(BackpressureStrategy.DROP)
            .flatMapCompletable({
                // This is set synchronously on the thread that called create(), before the
                // repository call is subscribed on the io scheduler.
                creatingStatus.value = CreatingStatus.Progress

                scheduledEventRepository.createEvent(addEventState)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        creatingStatus.value = CreatingStatus.Completed
                    }
                    .doOnError { error ->
                        Log.e("AddEventViewModel", error.toString(), error)
                        creatingStatus.value =
                            CreatingStatus.Error("Error occurred while creating an event")
                    }
                    .onErrorComplete()
            }, false, 1)
            .subscribe({
            }, { error ->
                Log.e("AddEventViewModel", error.toString(), error)
                // This is reached only if the pipeline itself fails, because inner errors are
                // already completed. After it fires, no further create() call is processed.
                creatingStatus.value =
                    CreatingStatus.Error("Error occurred while creating an event")
            })
            .let { disposable.add(it) }

        addEventState.selectedWorkspace
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ space ->
                this.colorTypes.value = space.getEventColorTypes()
            }, { error ->
                Log.e("MainViewModel", "Error while loading color types: $error")
            })
            .let { disposable.add(it) }

        // switchMap drops the previous workspace's user request when a new workspace is emitted,
        // so a slow old list cannot overwrite a newer one. Users with an empty id are filtered out
        // before publishing.
        addEventState.selectedWorkspace
            .switchMap { usersRepository.getUserList(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ users ->
                this.users.value = users.filter { it.id.isNotEmpty() }
            }, { error ->
                Log.e("MainViewModel", "Error while loading users: $error")
            })
            .let { disposable.add(it) }
    }

    fun create() {
        createSubject.onNext(Unit)
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
        // The injected state is reset only after the subscriptions are gone, so its reset emits
        // nothing into this model.
        addEventState.clear()
    }
}
