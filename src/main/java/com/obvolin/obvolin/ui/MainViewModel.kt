/*
 * Holds the main screen's state as LiveData fields, filled from Rx streams over the injected
 * repositories and from SharedPreferences. The init block starts the streams that need no login
 * data: filter debouncing, code verification, app version and server health checks, broadcast
 * messages and feature updates. updateWorkspaces must be called to start the viewer, selected
 * space, timezone, logout and user-list streams. The setUp methods copy the current selection and
 * current user into shared state objects before a create or rename screen reads them.
 * Subscriptions are collected in one CompositeDisposable that onCleared clears.
 */
package com.obvolin.obvolin.ui

import android.content.SharedPreferences
import android.util.Log

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.Updates.GetFeatureUpdatesQuery
import com.obvolin.obvolin.core.Event
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.domain.BoardRepository
import com.obvolin.obvolin.domain.EventRepository
import com.obvolin.obvolin.domain.ProjectRepository
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.getEventColor
import com.obvolin.obvolin.extensions.getTaskColor
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.fragment.BroadcastMessageF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.event.AddEventState
import com.obvolin.obvolin.ui.event.participants.Participant
import com.obvolin.obvolin.ui.login.data.LoginRepository
import com.obvolin.obvolin.ui.project.create.AddProjectState
import com.obvolin.obvolin.ui.project.rename.RenameProjectState
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import com.obvolin.obvolin.ui.settings.preferences.SystemProperties
import com.obvolin.obvolin.ui.task.AddTaskState
import com.obvolin.obvolin.ui.team.rename.RenameTeamState
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.joda.time.DateTimeZone
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class MainViewModel @Inject constructor(
    private val viewerRepository: ViewerRepository,
    private val boardRepository: BoardRepository,
    private val eventRepository: EventRepository,
    private val usersRepository: UsersRepository,
    private val addProjectState: AddProjectState,
    private val updateProjectState: RenameProjectState,
    private val updateTeamState: RenameTeamState,
    private val addEventState: AddEventState,
    private val addTaskState: AddTaskState,
    private val loginRepository: LoginRepository,
    private val projectRepository: ProjectRepository,
    private val updateManager: AppUpdateManager,
    private val sharedPreferences: SharedPreferences,
) : ViewModel() {
    private var hasEmittedInitial = false

    /**
     * Collects subscriptions so that onCleared can stop them together when the ViewModel is
     * destroyed.
     */
    private val disposable = CompositeDisposable()

    val workspaces = MutableLiveData<List<WorkspaceF>>()
    /**
     * Only receives text after filterSubject's debounce, never directly from
     * onWorkspaceFilterChanged.
     */
    val workspacesFilter = MutableLiveData<String>()
    val users = MutableLiveData<List<UserF>>()
    val myUser = MutableLiveData<UserF>()
    val selectedUserSpace = MutableLiveData<UserSpace>()
    val viewer = MutableLiveData<ViewerQuery.Viewer>()

    val dim = MutableLiveData(0f)
    val isWaitingListShown = MutableLiveData(false)
    /**
     * Read by setUpAddTaskState as the initial task status, with 0 used when unset.
     */
    val kanbanStatusPosition = MutableLiveData(0)
    /**
     * Together with isWaitingListShown, decides the date setUpAddTaskState puts into a new task.
     */
    val dateShown = MutableLiveData(Calendar.getInstance())

    val navigateToToday = MutableLiveData<Event<Unit>>()

    val logout = MutableLiveData<Event<Unit>>()

    val navigateToCodeVerification = MutableLiveData<Event<Unit>>()

    /**
     * Moves to Progress while a project delete or leave runs, back to None on success, or to Error
     * carrying the failure message, which may be empty.
     */
    val mutationStatus = MutableLiveData<MutationStatus>(MutationStatus.None)

    val timeZoneData = MutableLiveData<TimeZone>()

    val recreate = MutableLiveData<Event<Unit>>()

    /**
     * Set to true only by the first timezone emission in updateWorkspaces; later timezone changes
     * trigger recreate instead.
     */
    val initialized = MutableLiveData<Boolean>()

    /**
     * The pair holds the applied account timezone first and the device timezone second.
     */
    val showTimezoneChangeDialog = MutableLiveData<Event<Pair<TimeZone, TimeZone>>>()
    val showUpdateAvailableDialog = MutableLiveData<Event<AppUpdateInfo>>()

    val isArchivedNotesOpen = MutableLiveData(false)

    val shouldUpdateApp = MutableLiveData<Boolean>()

    val showBroadcastMessage = MutableLiveData<Event<BroadcastMessageF>>()
    val showFeatureUpdates = MutableLiveData<Event<List<GetFeatureUpdatesQuery.GetFeatureUpdate>>>()

    /**
     * Set to true only when the server health check returns the string "503".
     */
    val shouldOpenOffline = MutableLiveData<Boolean>()

    /**
     * Set when the viewer first loads while no space is selected yet, using the workspace named by
     * the viewer's lastReference.
     */
    val initialWorkspaceClick = MutableLiveData<UserSpace>()

    /**
     * Receives raw filter text; the init block debounces it into workspacesFilter.
     */
    private val filterSubject = PublishSubject.create<String>()

    /**
     * Counts ViewModel creations, reading 0 when the key is absent.
     */
    val startCount: Int
        get() = sharedPreferences.getInt("START_COUNT", 0)

    init {
        // The getter runs before the write, so a stored count of 2 becomes 3 on this creation.
        sharedPreferences.edit {
            putInt("START_COUNT", startCount + 1)
        }
        loginRepository.registerTokenIfNeeded()
        // Each keystroke restarts a 500 ms timer, so typing "a" then "ab" within half a second
        // sets the filter only once, to "ab".
        disposable.add(
            filterSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    workspacesFilter.value = it
                }
        )
        // throttleLatest allows at most one value per second, distinctUntilChanged drops repeats
        // and the filter keeps only true. Navigation therefore fires once for each change from
        // false to true, not for every repeated true.
        disposable.add(
            ViewerRepository.CODE_VERIFICATION_SUBJECT
                .throttleLatest(1, TimeUnit.SECONDS)
                .distinctUntilChanged()
                .filter { it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    navigateToCodeVerification.value = Event(Unit)
                }
        )

        // The empty error handler ignores a failed version check, leaving shouldUpdateApp unset.
        disposable.add(
            viewerRepository.checkAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    shouldUpdateApp.value = it
                }, {})
        )

        // Responses other than "503" and errors both leave shouldOpenOffline untouched.
        disposable.add(
            viewerRepository.checkServerHealth()
                .filter { it == "503" }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    shouldOpenOffline.value = true
                }, {})
        )

        // Merges pushed messages with a single fetch. A fetch with no value from getOrNull becomes
        // an empty observable and adds nothing.
        disposable.add(
            ViewerRepository.BROADCAST_MESSAGE
                .mergeWith(
                    viewerRepository.getBroadcastMessage()
                        .toObservable()
                        .flatMap { it.getOrNull()?.let { Observable.just(it) } ?: Observable.empty() }
                )
                .throttleLatest(1, TimeUnit.SECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .filter {
                    // Drops any message whose id was already stored, so each id is shown at most
                    // once, even across app restarts.
                    it.id !in sharedPreferences
                        .getStringSet("broadcastIds", emptySet())
                        .orEmpty()
                }
                .subscribe {
                    // Builds a new mutable set rather than changing the set SharedPreferences
                    // returned, then saves it with the new id before showing the message.
                    val ids = sharedPreferences
                        .getStringSet("broadcastIds", emptySet())
                        .orEmpty()
                        .toMutableSet()
                    ids += it.id
                    sharedPreferences.edit { putStringSet("broadcastIds", ids) }
                    showBroadcastMessage.value = Event(it)
                }
        )

        // Empty lists are filtered out, so the dialog event is only raised when there is at least
        // one update.
        disposable.add(
            viewerRepository.getFeatureUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.isNotEmpty() }
                .subscribe {
                    showFeatureUpdates.value = Event(it)
                }
        )
    }

    fun setLastReference(userSpace: UserSpace) = usersRepository.setLastReference(userSpace)

    fun selectUserSpace(userSpace: UserSpace) {
        usersRepository.setLastReference(userSpace)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // take(1) completes after the first viewer value; errors are only logged.
                disposable.add(viewerRepository.viewerSubject
                    .take(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, { error ->
                        Log.e("MainViewModel", "Failed to refresh viewer after setLastReference", error)
                    }))
            }, { error ->
                Log.e("MainViewModel", "Failed to set lastReference", error)
            })
        viewerRepository.selectUserSpace(userSpace)
    }

    /**
     * Refreshes both the data and the viewer; the new viewer arrives through viewerSubject in
     * updateWorkspaces.
     */
    fun updateData() {
        viewerRepository.updateData()
        viewerRepository.updateViewer()
    }

    val expandedWorkspaces: Set<String>
        get() = viewerRepository.getExpandedWorkspaces()

    fun onWorkspaceFilterChanged(string: String) {
        filterSubject.onNext(string)
    }

    val userEmail: String?
        get() = loginRepository.email

    /**
     * Refreshes data and starts the event repository's subscription every time the screen resumes.
     */
    fun onResume() {
        viewerRepository.updateData()
        eventRepository.startSubscription()
    }

    /**
     * After logging out of both repositories, puts back the device's system timezone in place of
     * the account timezone set in updateWorkspaces, for both java.util and Joda-Time.
     */
    fun logout() {
        loginRepository.logout()
        viewerRepository.logout()
        // The read value must be non-null; an empty value leaves the current default timezone in
        // place.
        val tzDef = SystemProperties.read("persist.sys.timezone")!!
        if (tzDef.isNotEmpty()) {
            val tz = TimeZone.getTimeZone(tzDef)
            TimeZone.setDefault(tz)
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(tz))
        }
        // Clearing the saved device timezone makes the next timezone emission treat the device
        // timezone as not yet saved.
        viewerRepository.saveSystemTimezone("")
    }


    fun onWorkspaceExpanded(expandedWorkspaces: Set<String>) {
        viewerRepository.onWorkspaceExpanded(expandedWorkspaces)
    }

    /**
     * Preselects the workspace and starts the participant list with the current user, marked with
     * true. The list is empty when no current user is known.
     */
    fun setUpAddProjectState(workspaceF: WorkspaceF) {
        addProjectState.selectedWorkspace.onNext(workspaceF)
        addProjectState.participants.onNext(
            listOfNotNull(
                viewerRepository.getCurrentUser()?.let {
                    Participant.User(it, true)
                }
            )
        )
    }

    /**
     * Uses the explicit space, otherwise the selected one, and returns quietly if both are null.
     * The chosen space must have a project.
     */
    fun setUpUpdateProjectState(space: UserSpace? = null) {
        val userSpace = space ?: selectedUserSpace.value ?: return
        updateProjectState.selectedWorkspace.onNext(userSpace.workspace)
        updateProjectState.project.onNext(userSpace.project!!)
        updateProjectState.name.onNext(userSpace.project!!.name)
    }

    /**
     * Same resolution as setUpUpdateProjectState, but the space must have a team.
     */
    fun setUpUpdateTeamState(space: UserSpace? = null) {
        val userSpace = space ?: selectedUserSpace.value ?: return
        updateTeamState.selectedWorkspace.onNext(userSpace.workspace)
        updateTeamState.team.onNext(userSpace.team!!)
        updateTeamState.name.onNext(userSpace.team!!.name)
    }

    /**
     * Requires a selected space in the repository and an event color for its project; the color
     * string is converted through CardColor.fromString.
     */
    fun setUpAddEventState(startDate: Calendar, endDate: Calendar, repeat: RepeatTypeDialog.Repeat) {
        val space = viewerRepository.selectedUserSpace.value!!
        val color = space.project.getEventColor(space.workspace)
        addEventState.startDate.onNext(startDate)
        addEventState.endDate.onNext(endDate)
        addEventState.eventColor.onNext(CardColor.fromString(color!!))
        addEventState.selectedWorkspace.onNext(viewerRepository.selectedUserSpace.value!!)
        addEventState.participants.onNext(
            listOfNotNull(
                viewerRepository.getCurrentUser()?.let {
                    Participant.User(it, true)
                }
            )
        )
        // The organizer is only pushed when a current user exists; otherwise the state keeps
        // whatever it held before.
        addEventState.repeatType.onNext(repeat)
        val currentUser = viewerRepository.getCurrentUser()
        if (currentUser != null) {
            addEventState.organizer.onNext(currentUser)
        }
    }

    /**
     * Requires a selected space and a task color for its project.
     */
    fun setUpAddTaskState(setUpDate: Boolean = true) {
        val space = viewerRepository.selectedUserSpace.value!!
        val color = space.project.getTaskColor(space.workspace)
        addTaskState.selectedWorkspace.onNext(space)
        addTaskState.taskColor.onNext(CardColor.fromString(color!!))
        addTaskState.selectedTaskStatus.onNext(kanbanStatusPosition.value ?: 0)
        // The shown date is used only when the waiting list is hidden and setUpDate is true. In
        // all other cases the date is a Calendar at millisecond 0; for example, an open waiting
        // list always gives 0.
        addTaskState.selectedTaskDate.onNext(
            if (isWaitingListShown.value != true && setUpDate) dateShown.value!!
            else Calendar.getInstance().apply { timeInMillis = 0 }
        )
        val currentUser = viewerRepository.getCurrentUser()
        if (currentUser != null) {
            addTaskState.selectedUser.onNext(currentUser)
        }
    }
    /**
     * Each call adds another full set of these subscriptions to disposable.
     */
    fun updateWorkspaces() {
        // Updates from the repository that equal EMPTY_WORKSPACE are not passed on.
        disposable.add(viewerRepository.selectedUserSpace
            .filter { it != viewerRepository.EMPTY_WORKSPACE }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                selectedUserSpace.value = it
            })
        disposable.add(viewerRepository.viewerSubject
            .filter { it != viewerRepository.EMPTY_VIEWER }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewerData ->
                viewer.value = viewerData
                // Replaces the workspace list on every distinct non-empty viewer.
                workspaces.value = viewerData.workspaces.map {
                    it.workspaceF
                }
                // Only runs before any space has been selected, so a later viewer update does not
                // override the user's choice.
                if (selectedUserSpace.value == null) {
                    val workspaceF = workspaces.value?.find {
                        it.id == viewerData.lastReference.workspace
                    }
                    if (workspaceF != null) {
                        initialWorkspaceClick.value = UserSpace(workspaceF)
                    }
                }
            })
        // Resets the shared flag to false before signalling logout, so the same true value is not
        // handled twice.
        disposable.add(ViewerRepository.LOGOUT_SUBJECT
            .filter { it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                ViewerRepository.LOGOUT_SUBJECT.onNext(false)
                logout.value = Event(Unit)
            })
        // Reacts only when the account timezone changes. The account timezone is used when set;
        // otherwise the device's persisted timezone is used, or the current default id if that
        // property is empty.
        disposable.add(viewerRepository.viewerSubject
            .filter { it != viewerRepository.EMPTY_VIEWER }
            .map { it.settings.timezone }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tzUser ->
                val tzDef = SystemProperties.read("persist.sys.timezone")!!.nullIfEmpty() ?: TimeZone.getDefault().id
                // Both the java.util and Joda-Time defaults are set, so later date code in either
                // library uses the same zone.
                val tz = TimeZone.getTimeZone(tzUser ?: tzDef)
                TimeZone.setDefault(tz)
                DateTimeZone.setDefault(DateTimeZone.forTimeZone(tz))
                // The first emission marks the app as initialized; any later account timezone
                // change asks the UI to recreate.
                if (timeZoneData.value == null) {
                    timeZoneData.value = tz
                    initialized.value = true
                } else {
                    timeZoneData.value = tz
                    recreate.value = Event(Unit)
                }
                // True when the device timezone matches the one saved earlier. Otherwise the new
                // device timezone is saved, so the dialog condition can hold only once per device
                // timezone change.
                val tzDefSaved = viewerRepository.getSavedSystemTimezone() == tzDef
                val tzNow = System.currentTimeMillis()
                if (!tzDefSaved) {
                    viewerRepository.saveSystemTimezone(tzDef)
                }
                // Offer to switch when the device timezone changed and differs from the account timezone
                if (
                    tzUser != null
                    && tz.getOffset(tzNow) != TimeZone.getTimeZone(tzDef).getOffset(tzNow)
                    && !tzDefSaved
                ) {
                    // Example: the account zone is at UTC+1, the device moved to a zone at UTC-5
                    // and that zone is not yet saved, so the offsets differ and the dialog offers
                    // both zones.
                    showTimezoneChangeDialog.value = Event(tz to TimeZone.getTimeZone(tzDef))
                } else {
                    // Runs only when no timezone dialog is shown. It offers an immediate-type
                    // update only for a version code other than the last one suggested; the
                    // default of -2 lets the first available version through. It then stores that
                    // code, so each version is suggested once.
                    updateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) &&
                            appUpdateInfo.availableVersionCode() != sharedPreferences.getInt("LatestSuggestedAppVersion", -2)
                        ) {
                            sharedPreferences.edit {
                                putInt("LatestSuggestedAppVersion", appUpdateInfo.availableVersionCode())
                            }
                            showUpdateAvailableDialog.value = Event(appUpdateInfo)
                        }
                    }
                }

            })
        // myUser becomes the list entry whose id matches the repository's user id, or null if
        // there is none; errors are only logged.
        disposable.add(usersRepository.getUserList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                users.value = it
                myUser.value = it.find { user ->
                    user.id == viewerRepository.getUserId()
                }
            }, {
                Log.e("MainViewModel", "Error while loading users: $it")
            }))
    }

    override fun onCleared() {
        disposable.clear()
    }

    /**
     * Needs both a project id and a workspace id and returns before setting Progress if either is
     * missing. On success it switches to the user's own workspace.
     */
    fun deleteProject(space:UserSpace? = null) {
        var userSpace = space ?: selectedUserSpace.value
        val projectId = userSpace?.project?.id ?: return

        userSpace = space ?: selectedUserSpace.value
        val workspaceId = userSpace?.workspace?.id ?: return
        mutationStatus.value = MutationStatus.Progress
        disposable.add(
            projectRepository.deleteProject(workspaceId, projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutationStatus.value = MutationStatus.None
                    viewerRepository.selectMyWorkspace()
                }, { error ->
                    mutationStatus.value = MutationStatus.Error(error.message.orEmpty())
                    Log.e("MainViewModel", "Error deleting project: $error")
                })
        )
    }

    /**
     * Needs only a project id; otherwise it works like deleteProject, including the switch to the
     * user's own workspace on success.
     */
    fun leaveProject(space:UserSpace? = null) {
        val userSpace = space ?: selectedUserSpace.value
        val projectId = userSpace?.project?.id ?: return

        mutationStatus.value = MutationStatus.Progress
        disposable.add(
            projectRepository.leaveProject(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutationStatus.value = MutationStatus.None
                    viewerRepository.selectMyWorkspace()
                }, { error ->
                    mutationStatus.value = MutationStatus.Error(error.message.orEmpty())
                    Log.e("MainViewModel", "Error leaving project: $error")
                })
        )
    }

    /**
     * Reads the stored flag for this id and writes back its opposite.
     */
    fun toggleMultiuser(id: String) {
        viewerRepository.setEnableMultiuser(id, !viewerRepository.getEnableMultiuser(id))
    }

    fun getEnableMultiuser(id: String): Boolean {
        return viewerRepository.getEnableMultiuser(id)
    }

    /**
     * Errors are swallowed; the favorites seen by isInFavorites change only when a new viewer
     * arrives.
     */
    fun addToFavorites(id: String) {
        disposable.add(
            viewerRepository.addToFavorites(id).subscribe({}, {})
        )
    }

    fun removeFromFavorites(id: String) {
        disposable.add(
            viewerRepository.removeFromFavorites(id).subscribe({}, {})
        )
    }

    /**
     * Reads the cached viewer, so it returns false until a viewer has loaded.
     */
    fun isInFavorites(id: String): Boolean {
        return viewer.value?.favoriteSpaces?.contains(id) ?: false
    }

    /**
     * Stores a flag that isRateDialogShown reads, with false as the default.
     */
    fun onRateDialogShown() = sharedPreferences.edit {
        putBoolean("RATE_SHOWN", true)
    }

    fun isRateDialogShown() = sharedPreferences.getBoolean("RATE_SHOWN", false)
}
