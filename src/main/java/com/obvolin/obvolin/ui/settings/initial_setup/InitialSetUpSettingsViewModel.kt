/*
 * Lets the initial-setup preferences screen change the user's time zone, date format, time format
 * and first day of the week through UsersRepository, and show the current viewer from
 * ViewerRepository. Creating the ViewModel marks onboarding as being at the Preferences step and
 * starts watching the viewer stream. Each change method reports its outcome through the one shared
 * mutationStatus LiveData. All subscriptions live in a single CompositeDisposable, which onCleared
 * clears.
 */
package com.obvolin.obvolin.ui.settings.initial_setup

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.type.UserOnboardingState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class InitialSetUpSettingsViewModel @Inject constructor(
    private val usersRepository: UsersRepository,
    private val viewerRepository: ViewerRepository
) : ViewModel() {

    /**
     * Holds the onboarding update, the viewer subscription and every change request, so clearing
     * it in onCleared drops all of them together.
     */
    private val disposable = CompositeDisposable()

    /**
     * All four change methods write here, so two overlapping requests overwrite each other's
     * status, and whichever finishes last decides the final value.
     */
    val mutationStatus = MutableLiveData<MutationStatus>(MutationStatus.None)
    val viewer = MutableLiveData<ViewerQuery.Viewer>()

    /**
     * The onboarding update passes empty success and error handlers, so its result, including any
     * failure, is never shown to the UI.
     */
    init {
        disposable.add(
            usersRepository
                .updateOnboardingState(UserOnboardingState.Preferences)
                .subscribe({}, {})
        )

        // EMPTY_VIEWER emissions are filtered out, and equal consecutive viewers are dropped by
        // distinctUntilChanged, so viewer is only reassigned when the data really changes.
        disposable.add(
            viewerRepository.viewerSubject
                .filter { viewer -> viewer != viewerRepository.EMPTY_VIEWER }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewer.value = it
                }
        )
        // Called after the subscription above exists, so this ViewModel can receive whatever the
        // refresh publishes on viewerSubject.
        viewerRepository.updateViewer()
    }

    /**
     * Sets Progress on the calling thread, then Completed on success, or Error with the
     * throwable's message on failure. If that message is null, Error gets an empty string.
     */
    fun changeTimeZone(timeZoneId: String) {
        mutationStatus.value = MutationStatus.Progress
        disposable.add(
            usersRepository.changeTimeZone(timeZoneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutationStatus.value = MutationStatus.Completed
                    Log.d("PreferencesSettingsViewModel", "TimeZone changed")
                }, { error ->
                    mutationStatus.value = MutationStatus.Error(error.message ?: "")
                    Log.d("PreferencesSettingsViewModel", "TimeZone Error: $error")
                })
        )
    }

    fun changeDateFormat(dateFormat: String) {
        mutationStatus.value = MutationStatus.Progress
        disposable.add(
            usersRepository.changeDateFormat(dateFormat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutationStatus.value = MutationStatus.Completed
                    Log.d("PreferencesSettingsViewModel", "DateFormat changed")
                }, { error ->
                    mutationStatus.value = MutationStatus.Error(error.message ?: "")
                    Log.d("PreferencesSettingsViewModel", "DateFormat Error: $error")
                })
        )
    }

    fun changeTimeFormat(timeFormat: String) {
        mutationStatus.value = MutationStatus.Progress
        disposable.add(
            usersRepository.changeTimeFormat(timeFormat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutationStatus.value = MutationStatus.Completed
                    Log.d("PreferencesSettingsViewModel", "TimeFormat changed")
                }, { error ->
                    mutationStatus.value = MutationStatus.Error(error.message ?: "")
                    Log.d("PreferencesSettingsViewModel", "TimeFormat Error: $error")
                })
        )
    }

    /**
     * The day is passed to the repository as a Double, unchanged.
     */
    fun changeFirstDayOfWeek(day: Double) {
        mutationStatus.value = MutationStatus.Progress
        disposable.add(
            usersRepository.changeFirstDayOfWeek(day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutationStatus.value = MutationStatus.Completed
                    Log.d("PreferencesSettingsViewModel", "FirstDayOfWeek changed")
                }, { error ->
                    mutationStatus.value = MutationStatus.Error(error.message ?: "")
                    Log.d("PreferencesSettingsViewModel", "FirstDayOfWeek Error: $error")
                })
        )
    }

    /**
     * The viewer refresh runs after this ViewModel's subscriptions are cleared, so its result
     * reaches only other subscribers of viewerSubject.
     */
    override fun onCleared() {
        disposable.clear()
        viewerRepository.updateViewer()
    }
}
