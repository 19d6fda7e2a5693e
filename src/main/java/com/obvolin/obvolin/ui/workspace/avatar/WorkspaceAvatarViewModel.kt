/*
 * Holds the state for uploading a workspace avatar image: the chosen image URI and an upload
 * status that the UI can observe. uploadImage pushes the current URI into a subject, and a
 * pipeline built in init runs at most one upload at a time. Each upload moves the status to
 * Progress, then to Completed or Error. onCleared tears the pipeline down.
 */
package com.obvolin.obvolin.ui.workspace.avatar

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.domain.signup.SignupRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class WorkspaceAvatarViewModel @Inject constructor(
    private val signupRepository: SignupRepository
) :
    ViewModel() {
    /**
     * Starts at None, and the pipeline sets it back to None when the stream terminates.
     */
    val uploadingStatus = MutableLiveData<UploadingStatus>(UploadingStatus.None)
    val fileUri = MutableLiveData<Uri?>(null)

    private val uploadImageSubject = PublishSubject.create<Uri>()
    val disposable = CompositeDisposable()

    init {
        // maxConcurrency 1 together with DROP backpressure means any URI emitted while an upload
        // is running is dropped rather than queued.
        disposable.add(
            uploadImageSubject.toFlowable(BackpressureStrategy.DROP)
                .flatMapCompletable({ request ->
                    uploadingStatus.value = UploadingStatus.Progress
                    // ignoreElement keeps only completion or failure. observeOn the main thread is
                    // needed because the doOn callbacks below set LiveData values directly.
                    signupRepository.uploadAvatar(request).ignoreElement()
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete { uploadingStatus.value = UploadingStatus.Completed }
                        .doOnError {
                            Log.e("UserAvatarViewModel", "$it")
                            // onErrorComplete turns a failed upload into completion, so one error
                            // does not end the outer stream. retry(5) only covers errors that
                            // still reach it.
                            uploadingStatus.value = UploadingStatus.Error("Error occurred while uploading")
                        }.onErrorComplete()
                }, false, 1).retry(5)
                .subscribe({
                    uploadingStatus.value = UploadingStatus.None
                }, {
                    uploadingStatus.value = UploadingStatus.None
                })
        )
    }

    /**
     * Does nothing when no URI has been picked.
     */
    fun uploadImage() {
        fileUri.value?.let { uploadImageSubject.onNext(it) }
    }

    override fun onCleared() {
        super.onCleared()

        // clear stops any running upload, but the CompositeDisposable can still be used
        // afterwards.
        disposable.clear()
        uploadingStatus.value = UploadingStatus.None
    }
}
