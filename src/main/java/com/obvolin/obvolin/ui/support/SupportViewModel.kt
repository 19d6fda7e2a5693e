/*
 * Holds the support form (topic, message, images) and submits it through SupportRepository.
 * createSupportRequest only emits a tick. The stream built in init reads the form values at that
 * moment and calls the repository on the io scheduler. It reports Progress, then Completed or
 * Error, through creatingStatus on the main thread, until onCleared disposes it.
 */
package com.obvolin.obvolin.ui.support

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.domain.SupportRepository
import com.obvolin.obvolin.ui.support.topic.TopicType
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SupportViewModel @Inject constructor(private val supportRepository: SupportRepository) :
    ViewModel() {

    val creatingStatus: MutableLiveData<MutationStatus> = MutableLiveData(MutationStatus.None)

    val topic = MutableLiveData<TopicType>()
    val message = MutableLiveData<String>()
    val images = MutableLiveData<List<Uri>>(emptyList())

    private val createRequestSubject = PublishSubject.create<Unit>()

    private val disposable = CompositeDisposable()

    init {
        // With DROP and a concurrency of one, ticks that arrive while a request is still running
        // are discarded rather than queued, so repeated taps cannot send duplicates.
        disposable.add(
            createRequestSubject.toFlowable(BackpressureStrategy.DROP)
                // One request at a time
                .flatMapCompletable({
                    // This runs on the caller's thread, and setting a LiveData value this way
                    // needs the main thread, so createSupportRequest must be called from it.
                    creatingStatus.value = MutationStatus.Progress

                    supportRepository.createSupportRequest(
                        topic.value?.stringValue ?: "",
                        message.value ?: "",
                        images.value ?: emptyList()
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete {
                            creatingStatus.value = MutationStatus.Completed
                        }
                        .doOnError {
                            Log.e("SupportViewModel", it.toString())

                            // After the error is reported, onErrorComplete below turns it into
                            // completion, so the outer stream survives and later requests still
                            // run.
                            creatingStatus.value =
                                MutationStatus.Error("Error occurred while creating a support request")
                        }
                        .onErrorComplete()
                }, false, 1)
                .subscribe({}, {})
        )
    }

    fun createSupportRequest() {
        createRequestSubject.onNext(Unit)
    }

    override fun onCleared() {
        super.onCleared()

        disposable.clear()
    }
}
