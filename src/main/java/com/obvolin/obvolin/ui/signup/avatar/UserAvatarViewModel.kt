/*
 * Runs the avatar step of signup. On creation it sets the user's onboarding state to Avatar, then
 * sends chosen image URIs through one RxJava pipeline that uploads them. The screen sets fileUri
 * and calls uploadImage. Progress, then Completed or Error, appears in uploadingStatus. Every
 * subscription is held in one CompositeDisposable, which is cleared with the ViewModel.
 */
package com.obvolin.obvolin.ui.signup.avatar

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.domain.signup.SignupRepository
import com.obvolin.obvolin.type.UserOnboardingState
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class UserAvatarViewModel @Inject constructor(
    private val signupRepository: SignupRepository,
    private val usersRepository: UsersRepository
) : ViewModel() {
    val uploadingStatus = MutableLiveData<UploadingStatus>(UploadingStatus.None)
    val fileUri = MutableLiveData<Uri?>(null)
    private val uploadImageSubject = PublishSubject.create<Uri>()

    val disposable = CompositeDisposable()

    init {
        // Errors from this call are swallowed by the empty error handler.
        usersRepository.updateOnboardingState(UserOnboardingState.Avatar)
            .subscribe({}) {}
            .let(disposable::add)

        // Uploads run one at a time; failures are reported through uploadingStatus
        uploadImageSubject.toFlowable(BackpressureStrategy.DROP).flatMapCompletable({
            // LiveData.setValue must run on the main thread, so uploadImage must be called from
            // it.
            uploadingStatus.value = UploadingStatus.Progress
            val subscription =
                signupRepository.uploadAvatarWithUpdate(it).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        uploadingStatus.value = UploadingStatus.Completed
                    }
                    .doOnError { e ->
                        Log.e("UserAvatarViewModel", e.toString())
                        uploadingStatus.value = UploadingStatus.Error("Error occurred while uploading")
                    }
                    .ignoreElement().onErrorComplete()
            return@flatMapCompletable subscription
        }, false, 1).retry(5).subscribe({
            uploadingStatus.value = UploadingStatus.None
        }, {
            uploadingStatus.value = UploadingStatus.None
        }).let(disposable::add)
    }

    fun uploadImage() {
        // Does nothing while fileUri is null.
        fileUri.value?.let {
            uploadImageSubject.onNext(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
        uploadingStatus.value = UploadingStatus.None
    }
}
