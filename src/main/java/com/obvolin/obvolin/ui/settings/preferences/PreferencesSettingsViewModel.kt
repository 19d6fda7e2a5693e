/*
 * Backs a preferences settings screen. It mirrors the current non-empty viewer from
 * ViewerRepository into LiveData and sends each setting change through UsersRepository on the io
 * scheduler. Results come back on the main thread, and most changes report Progress, then
 * Completed or Error, through mutationStatus. Colour changes target the viewer's first private
 * workspace and only log their outcome. Every subscription goes into one CompositeDisposable,
 * which is cleared when the ViewModel is cleared.
 */
package com.obvolin.obvolin.ui.settings.preferences

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.ui.board.CardColor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PreferencesSettingsViewModel @Inject constructor(
    private val usersRepository: UsersRepository,
    private val viewerRepository: ViewerRepository
) : ViewModel() {


    /**
     * Holds the viewer subscription and every mutation request, so onCleared can stop all their
     * callbacks at once.
     */
    private val disposable = CompositeDisposable()

    /**
     * Starts as None and is shared by all mutations, so with overlapping requests the last result
     * to arrive wins; the two colour methods never touch it.
     */
    val mutationStatus = MutableLiveData<MutationStatus>(MutationStatus.None)
    /**
     * Has no initial value and stays null until a non-empty viewer arrives; the colour methods and
     * the no-op checks read it, so calls made before then behave differently.
     */
    val viewer = MutableLiveData<ViewerQuery.Viewer>()

    init {
        // The filter drops the EMPTY_VIEWER placeholder and distinctUntilChanged skips a viewer
        // equal to the previous one. Switching to the main thread is required because assigning
        // MutableLiveData.value off the main thread throws.
        disposable.add(viewerRepository.viewerSubject
            .filter { it != viewerRepository.EMPTY_VIEWER }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewer.value = it
            }
        )
    }

    fun changeTimeZone(timeZoneId: String) {
        // Set synchronously before the request is built, so observers see Progress first. There is
        // no equality check here, so picking the current time zone still sends a request.
        mutationStatus.value = MutationStatus.Progress
        disposable.add(
            usersRepository.changeTimeZone(timeZoneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        mutationStatus.value = MutationStatus.Completed
                        Log.d("PreferencesSettingsViewModel", "TimeZone changed")
                    },
                    {
                        // A throwable with a null message becomes an Error with an empty string.
                        mutationStatus.value = MutationStatus.Error(it.message ?: "")
                        Log.d("PreferencesSettingsViewModel", "TimeZone Error: $it")
                    })
        )
    }

    fun changeDateFormat(dateFormat: String){
        mutationStatus.value = MutationStatus.Progress
        disposable.add(
            usersRepository.changeDateFormat(dateFormat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        mutationStatus.value = MutationStatus.Completed
                        Log.d("PreferencesSettingsViewModel", "DateFormat changed")
                    },
                    {
                        mutationStatus.value = MutationStatus.Error(it.message ?: "")
                        Log.d("PreferencesSettingsViewModel", "DateFormat Error: $it")
                    })
        )
    }

    fun changeTaskColorFormat(cardColor: CardColor){
        // Default colors are updated on the viewer's private workspace
        val workspace = viewer.value?.workspaces?.firstOrNull{it.workspaceF.private}?: return
        val workspaceId = workspace.workspaceF?.id?: return

        // Only taskColor is passed by name. Success and failure are only logged, so the screen
        // gets no progress or error state for this change.
        disposable.add(
            usersRepository.updateDefaultColors(workspaceId,taskColor = cardColor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Log.d("PreferencesSettingsViewModel", "Task Color changed")
                    },
                    {
                        Log.d("PreferencesSettingsViewModel", "Task Color Error: $it")
                    })
        )
    }

    /**
     * Works like changeTaskColorFormat, but passes the colour as eventColor to
     * updateDefaultColors.
     */
    fun changeEventColorFormat(eventColor: CardColor){
        val workspace = viewer.value?.workspaces?.firstOrNull{it.workspaceF.private}?: return
        val workspaceId = workspace.workspaceF?.id?: return

        disposable.add(
            usersRepository.updateDefaultColors(workspaceId,eventColor = eventColor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Log.d("PreferencesSettingsViewModel", "Event Color changed")
                    },
                    {
                        Log.d("PreferencesSettingsViewModel", "Event Color Error: $it")
                    })
        )
    }

    fun changeTimeFormat(timeFormat: String){
        // Skips the request, and leaves mutationStatus unchanged, when the value already matches.
        // If the viewer or its settings are null, the left side is null, which never equals the
        // non-null argument, so the request is sent.
        if (viewer.value?.settings?.timeFormat == timeFormat) return
        mutationStatus.value = MutationStatus.Progress
        disposable.add(
            usersRepository.changeTimeFormat(timeFormat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        mutationStatus.value = MutationStatus.Completed
                        Log.d("PreferencesSettingsViewModel", "TimeFormat changed")
                    },
                    {
                        mutationStatus.value = MutationStatus.Error(it.message ?: "")
                        Log.d("PreferencesSettingsViewModel", "TimeFormat Error: $it")
                    })
        )
    }


    fun changeFirstDayOfWeek(day: Double){
        // Compares Doubles by value: a current 1.0 and a day of 1.0 return early, while 2.0
        // against 1.0 proceeds. As above, an unloaded viewer never matches, so the request goes
        // out.
        if (viewer.value?.settings?.firstDayOfWeek == day) return
        mutationStatus.value = MutationStatus.Progress
        disposable.add(
            usersRepository.changeFirstDayOfWeek(day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        mutationStatus.value = MutationStatus.Completed
                        Log.d("PreferencesSettingsViewModel", "FirstDayOfWeek changed")
                    },
                    {
                        mutationStatus.value = MutationStatus.Error(it.message ?: "")
                        Log.d("PreferencesSettingsViewModel", "FirstDayOfWeek Error: $it")
                    })
        )
    }


    fun changeShowTimeblockAssignedWithinOrganizations(showTimeblockAssignedWithinOrganizations: Boolean){
        // Compares a nullable Boolean with the argument, so a missing setting (null) never matches
        // either true or false, and the request is always sent.
        if (viewer.value?.settings?.showTimeblockAssignedWithinOrganizations == showTimeblockAssignedWithinOrganizations) return
        mutationStatus.value = MutationStatus.Progress
        disposable.add(
            usersRepository.changeShowTimeblockAssignedWithinOrganizations(showTimeblockAssignedWithinOrganizations)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        mutationStatus.value = MutationStatus.Completed
                        Log.d("PreferencesSettingsViewModel", "ShowTimeblockAssignedWithinOrganizations changed")
                    },
                    {
                        mutationStatus.value = MutationStatus.Error(it.message ?: "")
                        Log.d("PreferencesSettingsViewModel", "ShowTimeblockAssignedWithinOrganizations Error: $it")
                    })
        )
    }

    override fun onCleared() {
        // clear() disposes the viewer subscription and any in-flight requests, so their callbacks
        // no longer update LiveData after the screen's ViewModel is gone.
        disposable.clear()
    }
}
