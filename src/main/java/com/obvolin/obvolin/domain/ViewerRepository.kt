/*
 * Holds the signed-in viewer, their workspaces and the selected user space as BehaviorSubjects
 * that other repositories read and observe. It persists the selection and a few flags in
 * SharedPreferences. Construction starts a fetch pipeline: an initial trigger plus every
 * updateViewer call is throttled and loaded on the io scheduler. Each distinct response fills
 * viewerSubject and workspaces, then the stored selection is resolved against the fresh workspaces
 * or replaced by the private workspace. Selections are saved to preferences before they are
 * emitted, so the next fetch restores them. logout clears preferences and the Apollo cache and
 * resets the subjects to the EMPTY_ sentinels.
 */
package com.obvolin.obvolin.domain

import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.Queries.ViewerQuery.LastReference
import com.obvolin.obvolin.Queries.ViewerQuery.Viewer
import com.obvolin.obvolin.Updates.GetFeatureUpdatesQuery
import com.obvolin.obvolin.core.RetryWithDelay
import com.obvolin.obvolin.extensions.isProject
import com.obvolin.obvolin.extensions.isTeam
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.extensions.privateWorkspaces
import com.obvolin.obvolin.extensions.projectsF
import com.obvolin.obvolin.extensions.teamsF
import com.obvolin.obvolin.extensions.toShort
import com.obvolin.obvolin.fragment.BroadcastMessageF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.model.UserSpaceShort
import com.obvolin.obvolin.network.viewer.ViewerService
import com.obvolin.obvolin.type.UserOnboardingState
import com.obvolin.obvolin.type.WorkspaceSubscriptionState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keys used outside this file. USER_ID_KEY is rewritten on each distinct viewer response and read
 * by getUserId.
 */
const val MY_WORKSPACE_ID_KEY = "MY_WORKSPACE_ID_KEY"
const val USER_ID_KEY = "USER_ID"

/**
 * The code below uses these same strings as literals, so renaming a key means changing both
 * places.
 */
private const val EXPANDED_WORKSPACES_KEY = "EXPANDED_WORKSPACES"
private const val USER_SPACE_KEY = "USER_SPACE"

@Singleton
class ViewerRepository @Inject constructor(
        val viewerService: ViewerService,
        val eventRepository: EventRepository,
        val sharedPreferences: SharedPreferences,
        val gson: Gson,
        val apolloClient: ApolloClient,
) {

    /**
     * Clearing every preference also drops the saved selection, user id, stored time zone and
     * multiuser list. The Apollo normalized cache is then emptied and the sentinels are pushed, so
     * streams that filter out EMPTY_WORKSPACE, such as UsersRepository's lists, simply skip it.
     */
    fun logout() {
        sharedPreferences.edit {
            clear()
        }
        apolloClient.apolloStore.clearAll()
        selectedUserSpace.onNext(EMPTY_WORKSPACE)
        viewerSubject.onNext(EMPTY_VIEWER)
        workspaces.onNext(emptyList())
        eventRepository.stopSubscription()
    }

    fun getCachedWorkspaceById(id: String?) =
            workspaces.value?.find { it.id == id }

    /**
     * Returns an empty string, never null, before the first load and after logout.
     */
    fun getUserId() = sharedPreferences.getString(USER_ID_KEY, "") ?: ""

    val EMPTY_USER = UserF("", null, "", null)
    /**
     * Sentinel meaning "nothing selected". Consumers detect it by equality, so its contents must
     * not vary.
     */
    val EMPTY_WORKSPACE = UserSpace(
            WorkspaceF(
                    "id", "name", "avatar", true,
                    listOf(), listOf(), listOf(), listOf(), listOf(),
                    WorkspaceF.Settings("blue", "blue", listOf()),
                    0.0, listOf(), WorkspaceF.Owner(EMPTY_USER),
                    WorkspaceF.Acl(
                            change_color = true,
                            change_logo = true,
                            change_name = true,
                            change_owner = true,
                            change_role = true,
                            change_settings = true,
                            create_event = true,
                            create_project = true,
                            create_task = true,
                            create_team = true,
                            delete = true,
                            manage_note = true,
                            manage_user = true,
                            read_settings = true
                    ),
                    listOf(),
                    WorkspaceSubscriptionState.Free, listOf(),
                    ),
            null,
            null
    )

    /**
     * Pushed on logout, so viewerSubject.value stays non-null afterwards and holds empty strings
     * and default settings.
     */
    val EMPTY_VIEWER =
            Viewer(
                    "", "", "", "", "", "",
                    null, null, null, null, null,
                    LastReference(""), listOf(), listOf(),
                    ViewerQuery.Settings(
                            "", "", "", "", 0.0, false, false, true, true
                    ),
                    listOf(), listOf(), listOf(), listOf(),
                    UserOnboardingState.Completed, listOf(), listOf()
            )

    /**
     * These are declared above init because the pipeline started there writes to them; declared
     * below it, they could still be unset when it first runs.
     */
    val selectedUserSpace = BehaviorSubject.create<UserSpace>()
    val workspaces = BehaviorSubject.create<List<WorkspaceF>>()
    val viewerSubject = BehaviorSubject.create<Viewer>()
    /**
     * Each subscriber first gets the current viewer's settings, then those of every later viewer.
     */
    val settings = viewerSubject.map { it.settings }

    init {
        // Each UPDATE_SUBJECT signal re-emits the current selection. The empty error handler keeps
        // an onError from surfacing as an unhandled error.
        UPDATE_SUBJECT
                .subscribe(
                        { updateData() },
                        { }
                )

        // startWith triggers one fetch at construction. Bursts of updateViewer calls within 100 ms
        // collapse to the first and latest, and switchMapCompletable cancels a fetch still running
        // when a newer trigger arrives.
        UPDATE_VIEWER_SUBJECT
                .startWith(Unit)
                .throttleLatest(100, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .switchMapCompletable {
                    // Errors go through RetryWithDelay(5, 2000) first. Any error left after that
                    // becomes completion, so one failed load does not end the outer stream, and
                    // retry resubscribes if an error still reaches it.
                    getWorkspaces()
                            .retryWhen(RetryWithDelay(5, 2000))
                            .doOnNext { Log.d("PPPP", "Viewer Loaded") }
                            .ignoreElements()
                            .onErrorComplete()
                }
                .retry()
                .subscribe(
                        { },
                        { }
                )
    }

    /**
     * Null until the first viewer arrives.
     */
    fun getCurrentUser() = viewerSubject.value?.let {
        UserF(it.userId, it.fullName, it.email, it.avatar)
    }

    /**
     * Does nothing when workspaces has not loaded or has no private workspace.
     */
    fun selectMyWorkspace() {
        val workspace = workspaces.value?.find { it.private }
                ?: return
        selectUserSpace(UserSpace(workspace))
    }

    fun getMyWorkspace() = workspaces.value?.find { it.private }

    /**
     * New subscribers receive the latest viewer immediately, then every later one.
     */
    fun observeViewerUpdates(): Observable<Viewer> = viewerSubject

    /**
     * Replaces the whole stored set, so callers must pass every expanded id, not only the one that
     * changed.
     */
    fun onWorkspaceExpanded(expandedWorkspaces: Set<String>) {
        sharedPreferences.edit {
            putStringSet("EXPANDED_WORKSPACES", expandedWorkspaces)
        }
    }

    /**
     * Reads the key written by onWorkspaceExpanded. Until anything is stored, every cached
     * workspace counts as expanded; before workspaces load, the result is an empty set.
     */
    fun getExpandedWorkspaces() =
            sharedPreferences.getStringSet(
                    "EXPANDED_WORKSPACES",
                    workspaces.value?.map { it.id }?.toSet() ?: setOf()
            ) ?: setOf()

    /**
     * Responses whose viewer equals the previous one are dropped, so an unchanged refetch causes
     * no subject emissions or selection work. The side effects in doOnNext are the real output;
     * the init pipeline discards the items.
     */
    private fun getWorkspaces(): Observable<ApolloResponse<ViewerQuery.Data>> {
        return viewerService.getUserData()
                .doOnNext { Log.d("PPPP", "Update Viewer: ${it.data?.viewer}") }
                .distinctUntilChanged { resp1, resp2 -> resp1.data?.viewer == resp2.data?.viewer }
                .doOnNext {

                    // An "Unverified user" error raises the verification flag and skips everything
                    // below, so viewer, workspaces and the selection keep their previous values.
                    if (it.errors?.any { it.message.contains("Unverified user") } == true) {
                        CODE_VERIFICATION_SUBJECT.onNext(true)
                        return@doOnNext
                    }
                    CODE_VERIFICATION_SUBJECT.onNext(false)

                    val viewer = it.data?.viewer
                    val firebaseWorkspaces = viewer?.workspaces?.map { it.workspaceF }

                    // A null viewer or workspace list leaves the current subject value in place.
                    if (viewer != null)
                        viewerSubject.onNext(viewer)
                    if (firebaseWorkspaces != null)
                        workspaces.onNext(firebaseWorkspaces)

                    it.data?.viewer?.userId?.let {
                        sharedPreferences.edit {
                            putString(USER_ID_KEY, it)
                        }
                    }

                    // Saves the first private workspace's id; when there is none, the previously
                    // stored id stays.
                    it.data?.viewer?.privateWorkspaces?.firstOrNull()?.let {
                        sharedPreferences.edit {
                            putString(MY_WORKSPACE_ID_KEY, it.workspaceF.id)
                        }
                    }

                    // Restores what saveUserSpace stored. A missing or empty string gives null,
                    // and the private workspace is then chosen below.
                    val userSpaceJson = sharedPreferences.getString("USER_SPACE", "")?.nullIfEmpty()
                    val userSpacePreferencesModel = if (userSpaceJson != null)
                        gson.fromJson<UserSpacePreferencesModel>(
                                userSpaceJson,
                                UserSpacePreferencesModel::class.java
                        )
                    else null
                    val workspace = firebaseWorkspaces
                            ?.find { it.id == userSpacePreferencesModel?.workspaceId }

                    // The project is looked up in the stored workspace first, then among the
                    // viewer's shared projects.
                    val project = workspace
                            ?.projectsF()
                            ?.find { it.id == userSpacePreferencesModel?.projectId }
                            ?: viewer?.sharedProjects?.map { it.projectF }?.find { it.id == userSpacePreferencesModel?.projectId }

                    val team = workspace
                            ?.teamsF()
                            ?.find { it.id == userSpacePreferencesModel?.teamId }

                    // If no selection is stored, or the stored workspace id is gone, the private
                    // workspace is saved and emitted instead.
                    if (workspace == null) {
                        selectPrivateWorkspace(firebaseWorkspaces)
                    }
                    else {
                        val userSpace = UserSpace(
                                workspace,
                                project,
                                team,
                                userSpacePreferencesModel?.isMyWork ?: false
                        )
                        // Skips an equal space, so a refetch does not restart downstream switchMap
                        // streams.
                        if (userSpace != selectedUserSpace.value) {
                            selectedUserSpace.onNext(
                                    userSpace
                            )
                        }
                    }
                }
                .doOnError { FirebaseCrashlytics.getInstance().recordException(it) }
    }

    /**
     * Feeds the throttled refetch pipeline built in init.
     */
    fun updateViewer() {
        UPDATE_VIEWER_SUBJECT.onNext(Unit)
    }

    /**
     * Saves, then emits the space twice: now, and again after 500 ms on RxJava's computation
     * scheduler. BehaviorSubject does not drop duplicates, so UsersRepository.getUserList passes
     * the first at once, delivers the repeat when its 2-second window closes, and fetches users
     * for that space again.
     */
    fun selectUserSpace(userSpace: UserSpace) {
        saveUserSpace(userSpace)
        selectedUserSpace.onNext(userSpace)
        Single.just(Unit)
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribe({
                selectedUserSpace.onNext(userSpace)
            }, {

            })
    }

    /**
     * Rebuilds the space from the cached workspaces and keeps isMyWork. If the workspace, project
     * or team is no longer cached, the given space comes back unchanged; a project space whose
     * project was removed, for example, is returned as passed.
     */
    fun getLatestUserSpaceData(userSpace: UserSpace): UserSpace {
        val userSpaceShort = userSpace.toShort()
        val workspace = workspaces.value?.find { it.id == userSpaceShort.workspaceId }
                ?: return userSpace
        return when {
            userSpaceShort.isProject() -> {
                workspace.projectsF().find { it.id == userSpaceShort.projectId }?.let {
                    UserSpace(workspace, it, isMyWork = userSpace.isMyWork)
                }
            }
            userSpaceShort.isTeam() -> {
                workspace.teamsF().find { it.id == userSpaceShort.teamId }?.let {
                    UserSpace(workspace, team = it, isMyWork = userSpace.isMyWork)
                }
            }
            else -> UserSpace(workspace, isMyWork = userSpace.isMyWork)
        } ?: userSpace
    }

    /**
     * Unlike the overload above, this returns null when the workspace or the referenced project or
     * team is missing, and it leaves isMyWork to UserSpace's default.
     */
    fun getLatestUserSpaceData(userSpace: UserSpaceShort): UserSpace? {
        val workspace = workspaces.value?.find { it.id == userSpace.workspaceId }
                ?: return null
        return when {
            userSpace.isProject() -> {
                workspace.projectsF().find { it.id == userSpace.projectId }.let {
                    if (it != null) UserSpace(workspace, it) else null
                }
            }
            userSpace.isTeam() -> {
                workspace.teamsF().find { it.id == userSpace.teamId }.let {
                    if (it != null) UserSpace(workspace, null, it) else null
                }
            }
            else -> UserSpace(workspace)
        }
    }

    /**
     * Re-emits the current space so every selectedUserSpace subscriber reloads; does nothing
     * before the first selection.
     */
    fun updateData() {
        selectedUserSpace.value?.let {
            selectedUserSpace.onNext(it)
        }
    }

    /**
     * Empty string until saveSystemTimezone has run.
     */
    fun getSavedSystemTimezone(): String {
        return sharedPreferences.getString("SystemTimezone", "") ?: ""
    }

    fun saveSystemTimezone(timeZoneId: String) {
        sharedPreferences.edit() {
            putString("SystemTimezone", timeZoneId)
        }
    }

    /**
     * The value is read when the delay ends, not when called, so a selection made in between is
     * the one re-emitted, on the computation scheduler.
     */
    fun updateDataWithDelay(delayMs: Long) {
        Single.just(Unit)
            .delay(delayMs, TimeUnit.MILLISECONDS)
            .subscribe({
                selectedUserSpace.value?.let {
                    selectedUserSpace.onNext(it)
                }
            }, {

            })
    }

    fun checkAppVersion(): Observable<Boolean> = viewerService.checkAppVersion()

    fun checkServerHealth(): Single<String> = viewerService.checkServerHealth()

    fun getBroadcastMessage(): Single<Optional<BroadcastMessageF>> = viewerService.getBroadcastMessage()

    fun getFeatureUpdates(): Single<List<GetFeatureUpdatesQuery.GetFeatureUpdate>> = viewerService.getFeatureUpdates()

    fun markReadFeatureUpdate(id: String): Completable = viewerService.markReadFeatureUpdate(id)

    fun addToFavorites(id: String): Completable = viewerService.addToFavorites(id)

    fun removeFromFavorites(id: String): Completable = viewerService.removeFromFavorites(id)

    /**
     * Works on a mutable copy because a set returned by getStringSet must not be modified. Adding
     * an id already present, or removing one that is absent, leaves the set unchanged. The saved
     * set is then pushed to observers.
     */
    fun setEnableMultiuser(id: String, enable: Boolean) {
        val list = getMultiuserUserSpaces()
                .toMutableSet()
        if (enable) {
            list += id
        }
        else {
            list -= id
        }
        sharedPreferences.edit {
            putStringSet("MULTIUSER_USER_SPACES_LIST", list)
        }
        multiuserSubject.onNext(list)
    }

    fun getEnableMultiuser(id: String) =
            getMultiuserUserSpaces().contains(id)

    /**
     * Emits on any id's change, so the same Boolean may repeat.
     */
    fun observeEnableMultiuser(id: String) = multiuserSubject.map { it.contains(id) }

    /**
     * Seeded from preferences at construction; later values come only from setEnableMultiuser.
     */
    private val multiuserSubject = BehaviorSubject.createDefault(
            getMultiuserUserSpaces()
    )

    private fun getMultiuserUserSpaces() =
            sharedPreferences.getStringSet(
                    "MULTIUSER_USER_SPACES_LIST",
                    setOf()
            ) ?: setOf()

    /**
     * A null list or one without a private workspace leaves the previous selection in place.
     */
    private fun selectPrivateWorkspace(workspaces: List<WorkspaceF>?) {
        workspaces?.find { it.private }?.let {
            UserSpace(it).let {
                saveUserSpace(it)
                selectedUserSpace.onNext(it)
            }
        }
    }

    /**
     * Stores only ids and isMyWork as JSON; getWorkspaces rebuilds full objects from the next
     * response.
     */
    private fun saveUserSpace(userSpace: UserSpace) {
        sharedPreferences.edit {
            putString(
                    "USER_SPACE",
                    gson.toJson(
                        UserSpacePreferencesModel(
                                    userSpace.workspace.id,
                                    userSpace.project?.id,
                                    userSpace.team?.id,
                                    userSpace.isMyWork
                        )
                    )
            )
        }
    }

    /**
     * Process-wide subjects shared with other classes. CODE_VERIFICATION_SUBJECT is set by
     * getWorkspaces and, like LOGOUT_SUBJECT, replays its latest value (false at start) to new
     * subscribers.
     */
    companion object {
        val UPDATE_SUBJECT = PublishSubject.create<Unit>()
        val UPDATE_VIEWER_SUBJECT = PublishSubject.create<Unit>()
        val LOGOUT_SUBJECT = BehaviorSubject.createDefault(false)
        val CODE_VERIFICATION_SUBJECT = BehaviorSubject.createDefault(false)
        val BROADCAST_MESSAGE = PublishSubject.create<BroadcastMessageF>()
    }

}
