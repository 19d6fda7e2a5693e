/*
 * Creates a new connection through the integrations repository from an account id, calendar id,
 * title, color and the viewer's workspace. The target workspace is read once, when the ViewModel
 * is built, and kept in selectedUserSpaceDetails. createConnection then reports its progress and
 * result through mutationStatus, and onCleared drops any request still running.
 */
package com.obvolin.obvolin.ui.settings.integrations.create

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.domain.IntegrationsRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.ui.board.CardColor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CreateGoogleConnectionViewModel @Inject constructor (
    private val integrationsRepository: IntegrationsRepository,
    private val viewerRepository: ViewerRepository
) : ViewModel() {
    private val disposable = CompositeDisposable()
    val mutationStatus = MutableLiveData<MutationStatus>(MutationStatus.None)
    val selectedUserSpaceDetails = MutableLiveData<UserSpace>()

    init {
        // createConnection needs this value to be non-null, so getMyWorkspace must return a
        // workspace before a connection is created.
        selectedUserSpaceDetails.value = viewerRepository.getMyWorkspace()?.let { UserSpace(it) }
    }
    fun createConnection(accountId: String, calendarId: String, title: String, color: CardColor) {
        // Progress is set at once on the calling thread, so observers always see it before
        // Completed or Error arrives from the request.
        mutationStatus.value = MutationStatus.Progress
        disposable.add(
            integrationsRepository.createGoogleConnection(
                accountId,
                calendarId,
                title,
                color,
                selectedUserSpaceDetails.value!!
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutationStatus.value = MutationStatus.Completed
                    Log.d("CreateGoogleConnectionViewModel", "Google Connection Created")
                }) {
                    // If the throwable has no message, the generic text is shown.
                    mutationStatus.value = MutationStatus.Error(it.message ?: "Network error occurred")
                    Log.d("CreateGoogleConnectionViewModel", "Google Connection Creation Error: ${it}")
                }
        )
    }

    override fun onCleared() {
        // Clearing disposes pending requests, so their callbacks no longer write to LiveData after
        // the screen is gone.
        disposable.clear()
    }
}
