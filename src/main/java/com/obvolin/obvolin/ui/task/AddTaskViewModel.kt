/*
 * Creates a task from the form values held in a shared AddTaskState, and gives the screen the
 * colour types and users of the selected workspace. Each create() call pushes a signal into a
 * subject, and an init chain turns each signal into one creation that reports progress, completion
 * or error through creatingStatus. Separate subscriptions to the selected workspace fill
 * colorTypes and users. All subscriptions live in one CompositeDisposable, which is cleared
 * together with the shared state when the ViewModel is cleared.
 */
package com.obvolin.obvolin.ui.task

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.domain.BoardRepository
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.combineLatest
import com.obvolin.obvolin.extensions.supportMultiuser
import com.obvolin.obvolin.extensions.taskColorTypes
import com.obvolin.obvolin.extensions.toDayStartOrNull
import com.obvolin.obvolin.fragment.ColorTypeF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.network.board.BoardService
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AddTaskViewModel @Inject constructor(
    private val boardRepository: BoardRepository,
    private val addTaskState: AddTaskState,
    private val viewerRepository: ViewerRepository,
    private val usersRepository: UsersRepository,
) : ViewModel() {
    val creatingStatus = MutableLiveData<CreatingStatus>(CreatingStatus.None)
    val users = MutableLiveData<List<UserF>>(emptyList())
    val colorTypes = MutableLiveData<List<ColorTypeF>>(emptyList())
    private val disposable = CompositeDisposable()
    /**
     * Emits one Unit per create() call, and only the init chain subscribes to it.
     */
    private val createSubject: PublishSubject<Unit> = PublishSubject.create()

    init {
        disposable.add(
            createSubject.toFlowable(BackpressureStrategy.DROP)
                // tasks are created one at a time
                .flatMapCompletable({
                    creatingStatus.value = CreatingStatus.Progress
                    // Hours and minutes become seconds: 1 h 30 min gives 60 × (60 × 1 + 30) =
                    // 5400, and a total of zero or less is sent as null.
                    val estimationTime = addTaskState.estimationTime.value!!.let { (h, m) ->
                        val time: Double = 60.0 * (60.0 * h + m)
                        if (time <= 0) null
                        else time
                    }
                    val taskDate =
                        addTaskState.selectedTaskDate.value?.let { it.toDayStartOrNull() }
                    // Fields wrapped in requireNotNull must be set before create() is called, and
                    // a missing name is sent as an empty string after trimming.
                    boardRepository.createTask(
                        requireNotNull(addTaskState.taskColor.value),
                        estimationTime,
                        addTaskState.taskName.value?.trim().orEmpty(),
                        taskDate,
                        addTaskState.selectedDueDate.value?.let { it.toDayStartOrNull() },
                        viewerRepository.getLatestUserSpaceData(requireNotNull(addTaskState.selectedWorkspace.value)),
                        requireNotNull(addTaskState.selectedTaskStatus.value),
                        requireNotNull(addTaskState.selectedUser.value),
                        requireNotNull(addTaskState.repeatType.value),
                        requireNotNull(addTaskState.repeatDueDate.value),
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete { creatingStatus.value = CreatingStatus.Completed }
                        .doOnError {
                            Log.e("AddTaskViewModel", it.toString())
                            creatingStatus.value =
                                CreatingStatus.Error("Error occurred while creating a task")
                        }
                        .onErrorComplete()
                }, false, 1)
                .subscribe({}, {})
        )
        // Selecting another workspace drops the user-list stream of the previous one.
        val usersList = addTaskState.selectedWorkspace.switchMap { workspace ->
            usersRepository.getUserList(workspace)
        }
        val workspaceMultiUser =
            addTaskState.selectedWorkspace.map { workspace -> workspace.supportMultiuser() }

        disposable.add(
            addTaskState.selectedWorkspace
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ space ->
                    colorTypes.value = space.taskColorTypes
                }, {
                    Log.e("MainViewModel", "Error while loading color types: $it")
                })
        )
        disposable.add(
            combineLatest(usersList, workspaceMultiUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (list, isGroup) ->
                    users.value = list
                        .filter { it.id.isNotEmpty() }
                        .plus(if (isGroup) BoardService.BoardSchedule.NO_USER else null)
                        .filterNotNull()
                }, {
                    Log.e("MainViewModel", "Error while loading users: $it")
                })
        )
    }

    fun create() {
        createSubject.onNext(Unit)
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every subscription but keeps the container usable, and then the shared
        // form state is reset.
        disposable.clear()
        addTaskState.clear()
    }
}
