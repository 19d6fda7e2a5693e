/*
 * ViewModel for the integrations settings screen: it mirrors the viewer's app connections and
 * linked accounts from a repository stream into LiveData, and runs the Google calendar connect,
 * connection delete and connection create requests. The connect and delete requests report through
 * loadingStatus and creation reports through creationStatus. connectCalendar waits on
 * googleLogin's login stream, and onActivityResult hands activity results to googleLogin. Every Rx
 * subscription is added to one CompositeDisposable that onCleared clears.
 */
package com.obvolin.obvolin.ui.settings.integrations

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.core.Event
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.core.MutationStatus.Completed
import com.obvolin.obvolin.core.MutationStatus.Error
import com.obvolin.obvolin.core.MutationStatus.None
import com.obvolin.obvolin.core.MutationStatus.Progress
import com.obvolin.obvolin.domain.IntegrationsRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.ui.login.GoogleLogin
import com.obvolin.obvolin.ui.login.data.LoginRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class IntegrationsViewModel @Inject constructor(
    private val viewerRepository: ViewerRepository,
    private val loginRepository: LoginRepository,
    private val integrationsRepository: IntegrationsRepository,
    private val googleLogin: GoogleLogin
) : ViewModel() {
    /**
     * Shared by connectCalendar and deleteCalendar, so an observer cannot tell which of the two
     * requests a status belongs to.
     */
    val loadingStatus: MutableLiveData<MutationStatus> = MutableLiveData(None)
    val creationStatus: MutableLiveData<MutationStatus> = MutableLiveData(None)
    /**
     * Set only after connectCalendar succeeds, carrying the linked account's id and name as a
     * pair.
     */
    val openCalendars = MutableLiveData<Event<Pair<String, String>>>()
    val openCalendarCreation = MutableLiveData<Event<Pair<String, String>>>()
    private val disposable = CompositeDisposable()
    val connections = MutableLiveData<List<ViewerQuery.AppConnection>>()
    val linkedAccounts = MutableLiveData<List<ViewerQuery.LinkedAccount>>()

    init {
        // distinctUntilChanged drops an emitted viewer equal to the previous one, so observers are
        // not re-notified with the same lists.
        val disp = viewerRepository.viewerSubject
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewer ->
                connections.value = viewer.appConnections
                // Both lists are set on the main thread, which the synchronous value setter
                // requires.
                linkedAccounts.value = viewer.linkedAccounts
            }

        disposable.add(disp)
    }

    fun connectCalendar(activity: Activity) {
        // firstOrError keeps only the first login result, and Progress is set only once that
        // result arrives. The status therefore stays unchanged while the user picks an account,
        // and a stream that ends without a result goes to the error callback.
        val disp = googleLogin.login(activity, true)
            .doOnNext { Log.d("PPPP", "Google login result received") }
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { loadingStatus.value = Progress }
            // Reuse an already linked account with the same e-mail, otherwise link a new one
            .flatMap {
                // The match compares the account name with the login e-mail. If linkedAccounts has
                // not loaded yet (null), a new account is always added.
                val linkedAccount = linkedAccounts.value?.firstOrNull { item ->
                    item.name == it.email
                }

                if (linkedAccount != null) {
                    Single.just(linkedAccount.id to linkedAccount.name)
                } else {
                    integrationsRepository.addLinkedAccount(it.token).map { item ->
                        item.id to item.name
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // postValue delivers on a later main-loop pass, so observers see Completed on
                    // loadingStatus before openCalendars fires.
                    openCalendars.postValue(Event(it))
                    loadingStatus.value = Completed
                    Log.d("LoginViewModel", "Connect Success")
                },
                {
                    loadingStatus.value =
                        Error("Error occurred during connection creation")
                    Log.e("LoginViewModel", it.toString())
                })

        disposable.add(disp)
    }

    fun deleteCalendar(id: String) {
        // Set synchronously before the request starts, so this must be called on the main thread.
        loadingStatus.value = Progress
        val disp = loginRepository.deleteCalendar(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Removes the deleted connection locally instead of waiting for a new viewer
                    // emission. For example, [a, b] with id b becomes [a], and a null list becomes
                    // empty.
                    connections.value = connections.value.orEmpty()
                        .filter { it.id != id }
                    loadingStatus.value = Completed
                },
                {
                    Log.e("IntegrationsViewModel", "Delete connection failed", it)
                    loadingStatus.value =
                        Error("Error occurred during connection deletion")
                }
            )

        disposable.add(disp)
    }

    fun createConnection(accountId: String, calendarId: String) {
        creationStatus.value = Progress
        // Unlike the other requests, this one is explicitly subscribed on the io scheduler.
        val disp = integrationsRepository.createGoogleConnection(accountId, calendarId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    creationStatus.value = Completed
                    Log.d("CreateGoogleConnectionViewModel", "Google Connection Created")
                },
                {
                    // Falls back to a fixed message when the throwable carries none.
                    creationStatus.value = Error(it.message ?: "Network error occurred")
                    Log.d(
                        "CreateGoogleConnectionViewModel",
                        "Google Connection Creation Error: $it"
                    )
                }
            )

        disposable.add(disp)
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        googleLogin.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCleared() {
        // Disposing all subscriptions stops late callbacks from writing to LiveData after the
        // ViewModel is gone.
        disposable.clear()
    }
}
