/*
 * Creates a tag from the name and workspace held in the injected AddTagState, and reports progress
 * through creatingStatus. Each createTag call sends a signal into a subject. The init pipeline
 * turns that signal into one repository call on the io scheduler and posts Progress, then
 * Completed or Error, on the main thread. onCleared disposes the pipeline and resets the shared
 * state.
 */
package com.obvolin.obvolin.ui.tag.create

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.domain.TagRepository
import com.obvolin.obvolin.fragment.WorkspaceF
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AddProjectViewModel @Inject constructor(
    private val tagRepository: TagRepository,
    private val addTagState: AddTagState
) : ViewModel() {

    /**
     * Holds the single creation pipeline so that onCleared can dispose it.
     */
    private val disposable = CompositeDisposable()
    private val createTagSubject = PublishSubject.create<Unit>()

    val creatingStatus = MutableLiveData<CreatingStatus>(CreatingStatus.None)

    init {
        disposable.add(
            createTagSubject.toFlowable(BackpressureStrategy.DROP)
                // Tags are created one at a time; requests arriving meanwhile are dropped
                .flatMapCompletable({
                    creatingStatus.value = CreatingStatus.Progress
                    val newTagId = ObjectId.get().toHexString()
                    // The name and workspace must both be set before createTag is called. The name
                    // is trimmed, so "  Work " is saved as "Work".
                    val newTagName: String = addTagState.name.value!!.trim()
                    val workspace: WorkspaceF = addTagState.selectedWorkspace.value!!

                    return@flatMapCompletable tagRepository.createTag(
                        workspace.id,
                        newTagId,
                        newTagName
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        creatingStatus.value = CreatingStatus.Completed
                    }
                    .doOnError {
                        Log.e("AddTagViewModel", it.toString())
                        // After being logged and shown, the error is swallowed by onErrorComplete,
                        // so the pipeline stays alive for later createTag calls.
                        creatingStatus.value = CreatingStatus.Error(
                            "Error occurred while creating a tag"
                        )
                    }
                    .onErrorComplete()
                }, false, 1)
                .subscribe({}, {}))
    }

    fun createTag() = createTagSubject.onNext(Unit)

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
        // Also resets the shared form state once this ViewModel is cleared.
        addTagState.clear()
    }
}
