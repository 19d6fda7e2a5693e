/*
 * Edits the title, color and workspace/project/team of an existing app connection.
 * loadAppConnection has to run first. It keeps connection in step with the connection of that id
 * in the viewer stream, and each update method reads the id from it. The title update reports
 * Progress and Completed through mutationStatus and applies the new title only after the server
 * succeeds. Color and user space are written into connection before their requests start and
 * report only errors. After any success, UPDATE_VIEWER_SUBJECT is signalled one second later, and
 * new viewer data comes back through the loadAppConnection subscription.
 */
package com.obvolin.obvolin.ui.settings.integrations.update

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.Queries.ViewerQuery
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
class UpdateConnectionViewModel @Inject constructor (
    private val integrationsRepository: IntegrationsRepository,
    private val viewerRepository: ViewerRepository
) : ViewModel() {
    private val disposable = CompositeDisposable()
    val mutationStatus = MutableLiveData<MutationStatus>(MutationStatus.None)
    val connection = MutableLiveData<ViewerQuery.AppConnection>()

    /**
     * The subscription lasts until onCleared, so every later viewer emission replaces connection,
     * local edits included. Calling this twice adds a second subscription.
     */
    fun loadAppConnection(id: String) {
        disposable.add(
            viewerRepository.viewerSubject.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // When no connection has this id, find returns null and connection becomes
                    // null.
                    connection.value = it.appConnections.find { connection -> connection.id == id }
                }
        )
    }
    fun updateTitle(title: String) {
        mutationStatus.value = MutationStatus.Progress
        disposable.add(
            integrationsRepository.updateConnectionTitle(connection.value?.id!!, title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The title is set locally only after success, so on error the old title stays
                    // shown.
                    connection.value = connection.value?.copy(title = title)
                    mutationStatus.value = MutationStatus.Completed
                    Log.d("UpdateConnectionViewModel", "Google Connection Title Updated")
                    // This delayed signal runs on the main looper and is not held in disposable,
                    // so clearing the ViewModel does not cancel it.
                    Handler(Looper.getMainLooper()).postDelayed({
                        ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit)
                    }, 1000)

                }) {
                    mutationStatus.value = MutationStatus.Error(it.message ?: "Network error occurred")
                    Log.d("UpdateConnectionViewModel", "Google Connection Update Error: ${it}")
                }
        )
    }
    fun updateColor(color: CardColor) {
        // The color is stored by enum name before the request runs. On error only mutationStatus
        // changes, and connection keeps the new color.
        connection.value = connection.value?.copy(scheduledEventDefaultColor = color.name)
        disposable.add(
            integrationsRepository.updateConnectionColor(connection.value?.id!!, color)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d("UpdateConnectionViewModel", "Google Connection Color Updated")
                    Handler(Looper.getMainLooper()).postDelayed({
                        ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit)
                    }, 1000)

                }) {
                    mutationStatus.value = MutationStatus.Error(it.message ?: "Network error occurred")
                    Log.d("UpdateConnectionViewModel", "Google Connection Update Error: ${it}")
                }
        )
    }
    fun updateUserSpace(userSpace: UserSpace) {
        // Only ids are copied into the query types. The workspace is always set, while project and
        // team become null when the UserSpace lacks them. For example, a UserSpace with team null
        // gives team = null.
        connection.value = connection.value?.copy(
            workspace = ViewerQuery.Workspace1(userSpace.workspace.id),
            project = userSpace.project?.id?.let { ViewerQuery.Project(it) },
            team = userSpace.team?.id?.let { ViewerQuery.Team(it) },
        )
        disposable.add(
            integrationsRepository.updateConnectionUserSpace(connection.value?.id!!, userSpace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d("UpdateConnectionViewModel", "Google Connection User Space Updated")
                    Handler(Looper.getMainLooper()).postDelayed({
                        ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit)
                    }, 1000)

                }) {
                    mutationStatus.value = MutationStatus.Error(it.message ?: "Network error occurred")
                    Log.d("UpdateConnectionViewModel", "Google Connection Update Error: ${it}")
                }
        )
    }

    override fun onCleared() {
        // This disposes the viewer subscription and any pending update requests.
        disposable.clear()
    }
}
