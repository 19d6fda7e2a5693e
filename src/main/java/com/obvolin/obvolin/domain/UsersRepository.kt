/*
 * Wraps UserService calls for user lists and profile changes, tying several list fetches to the
 * selection held in ViewerRepository.selectedUserSpace. The list streams without a UserSpace
 * argument skip the EMPTY_WORKSPACE sentinel and throttle re-selections. They then switch to a
 * fresh service call, so a fetch still running for an older selection is dropped. Each settings
 * change reads the viewer's cached settings from viewerSubject, copies them with one field
 * replaced and sends the whole object through updateUser. The result depends on a viewer having
 * been loaded first.
 */
package com.obvolin.obvolin.domain

import android.content.SharedPreferences
import android.net.Uri
import com.apollographql.apollo3.api.Optional
import com.obvolin.obvolin.Queries.ProjectParticipantsQuery
import com.obvolin.obvolin.Queries.TeamUsersQuery
import com.obvolin.obvolin.Queries.WorkspaceUsersQuery
import com.obvolin.obvolin.extensions.defined
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.extensions.toOptionalOrAbsent
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.network.user.UserService
import com.obvolin.obvolin.type.UserOnboardingState
import com.obvolin.obvolin.type.WorkspaceDefaultTool
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.settings.preferences.SystemProperties
import com.obvolin.obvolin.ui.settings.user.UserDetails
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.LocalDateTime

@Singleton
class UsersRepository @Inject constructor(
    val userService: UserService,
    val viewerRepository: ViewerRepository,
    val sharedPreferences: SharedPreferences,
) {

    /**
     * Skips the empty workspace, limits re-selections to one per 2 seconds while still delivering
     * the last one, and switchMap drops any user fetch still running for a previous workspace.
     */
    fun getUserList(): Observable<List<UserF>> =
        viewerRepository.selectedUserSpace
            .filter { it != viewerRepository.EMPTY_WORKSPACE }
            .throttleLatest(2, TimeUnit.SECONDS)
            .switchMap {
                // The emitted space is passed on, so users are loaded for whichever space is
                // currently selected, unlike the project, team and workspace variants below.
                userService.getUsers(it)
            }

    /**
     * One-shot variant for an explicit space, with no filtering, throttling or tracking of the
     * selection.
     */
    fun getUserList(userSpace: UserSpace): Observable<List<UserF>> =
        userService.getUsers(userSpace)

    /**
     * The emitted space only acts as a trigger: projectId is fixed, so each re-selection (at most
     * one per 500 ms, latest kept) refetches the same participants. Nothing is emitted until a
     * space other than EMPTY_WORKSPACE has been selected.
     */
    fun getProjectUserList(projectId: String): Observable<List<ProjectParticipantsQuery.Participant>> =
        viewerRepository.selectedUserSpace
            .filter { it != viewerRepository.EMPTY_WORKSPACE }
            .throttleLatest(500, TimeUnit.MILLISECONDS)
            .switchMap {
                userService.getProjectUsers(projectId)
            }

    /**
     * Same trigger pattern as getProjectUserList, with the argument handed to getTeamUsers.
     */
    fun getTeamUserList(projectId: String): Observable<List<TeamUsersQuery.Participant>> =
        viewerRepository.selectedUserSpace
            .filter { it != viewerRepository.EMPTY_WORKSPACE }
            .throttleLatest(500, TimeUnit.MILLISECONDS)
            .switchMap {
                userService.getTeamUsers(projectId)
            }

    /**
     * Same trigger pattern, refetching the given workspace's users on each accepted selection.
     */
    fun getWorkspaceUserList(workspaceId: String): Observable<List<WorkspaceUsersQuery.Participant>> =
        viewerRepository.selectedUserSpace
            .filter { it != viewerRepository.EMPTY_WORKSPACE }
            .throttleLatest(500, TimeUnit.MILLISECONDS)
            .switchMap {
                userService.getWorkspaceUsers(workspaceId)
            }

    /**
     * With the Absent default, Apollo leaves the case variable out of the request instead of
     * sending null.
     */
    fun updateOnboardingState(
        onboardingState: UserOnboardingState,
        case: Optional<Double?> = Optional.Absent
    ): Completable =
        userService.updateOnboardingState(
            onboardingState,
            case
        )

    /**
     * When no tool is given, Calendar is sent.
     */
    fun setLastReference(
        userSpace: UserSpace,
        tools: WorkspaceDefaultTool = WorkspaceDefaultTool.Calendar
    ): Completable =
        userService.setLastReference(userSpace, tools)

    fun updateDefaultColors(
        workspaceId: String,
        taskColor: CardColor? = null,
        eventColor: CardColor? = null,
    ): Completable =
        userService.updateDefaultColors(workspaceId, taskColor, eventColor)

    /**
     * With no viewer cached, the safe call yields null, and that null, not a copied settings
     * object, goes to toOptionalOrAbsent.
     */
    fun changeDateFormat(dateFormat: String): Completable =
        userService.updateUser(
            settings = getViewerSettings()
                ?.copy(dateFormat = dateFormat)
                .toOptionalOrAbsent()
        )

    fun changeTimeZone(timeZone: String): Completable {
        // doOnComplete runs only after the update succeeds, so a failed update stores nothing. The
        // id comes from the persist.sys.timezone property and falls back to TimeZone.getDefault
        // when that read is null or empty.
        return userService.updateUser(
            settings = getViewerSettings()
                ?.copy(timezone = timeZone)
                .toOptionalOrAbsent()
        ).doOnComplete {
            // Remember the device time zone once the new setting is stored
            viewerRepository.saveSystemTimezone(
                SystemProperties.read("persist.sys.timezone")
                    ?.nullIfEmpty()
                    ?: TimeZone.getDefault().id
            )
        }
    }

    /**
     * Same copy-and-send pattern as changeDateFormat.
     */
    fun changeTimeFormat(timeFormat: String): Completable =
        userService.updateUser(
            settings = getViewerSettings()
                ?.copy(timeFormat = timeFormat)
                .toOptionalOrAbsent()
        )

    /**
     * Same copy-and-send pattern, with the day given as a Double.
     */
    fun changeFirstDayOfWeek(firstDayOfWeek: Double): Completable =
        userService.updateUser(
            settings = getViewerSettings()
                ?.copy(firstDayOfWeek = firstDayOfWeek)
                .toOptionalOrAbsent()
        )

    /**
     * Same copy-and-send pattern for the organization timeblock flag.
     */
    fun changeShowTimeblockAssignedWithinOrganizations(showTimeblockAssignedWithinOrganizations: Boolean): Completable =
        userService.updateUser(
            settings = getViewerSettings()
                ?.copy(showTimeblockAssignedWithinOrganizations = showTimeblockAssignedWithinOrganizations)
                .toOptionalOrAbsent()
        )

    /**
     * Every field except avatar is sent as present, even when its value is null. First and last
     * name become empty strings rather than null, and birthday is sent as Joda's ISO-style
     * LocalDateTime string.
     */
    fun changeUserDetails(userDetails: UserDetails, avatar: Optional<Uri?>): Completable =
        userService.updateUser(
            avatar = when {
                // Only a defined Optional holding null produces present(null); every other input
                // maps to Absent, which leaves the field out of the request.
                avatar.defined() && avatar.getOrNull() == null -> Optional.present(null)
                else -> Optional.Absent
            },
            birthDate = Optional.present(userDetails.birthday?.let { LocalDateTime(it).toString() }),
            country = Optional.present(userDetails.country?.countryName),
            firstName = Optional.present(
                userDetails.firstName.orEmpty()
            ),
            lastName = Optional.present(
                userDetails.lastName.orEmpty()
            ),
            location = Optional.present(userDetails.location),
            phone = Optional.present(
                with(userDetails.phone) {
                    // A missing phone or an empty number sends null. Otherwise the country prefix
                    // and the number are joined by one space, e.g. prefix P and number 123 give "P
                    // 123".
                    when {
                        this == null || number.isEmpty() -> null
                        else -> "${country.toPhoneFirstPart()} $number"
                    }
                }
            )
        )

    fun deleteUser(): Completable =
        userService.deleteUser()

    /**
     * Read synchronously from the BehaviorSubject. It is null before the first viewer arrives and
     * holds EMPTY_VIEWER's settings after logout.
     */
    private fun getViewerSettings() =
        viewerRepository.viewerSubject.value?.settings
}
