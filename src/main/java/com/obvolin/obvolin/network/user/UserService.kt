/*
 * Wraps the app's GraphQL user and workspace calls on the shared ApolloClient, returning mutations
 * as RxJava Completables and participant lists as Observables. Several mutations also rewrite the
 * cached viewer through getViewer and writeViewer, at different points. updateDefaultColors writes
 * the cache at call time, updateUser writes it after the server completes, and
 * updateOnboardingState writes it when subscribed. Each participant query uses watch, so a cache
 * write that touches its data makes the list emit again. updateDefaultColors also records a fresh
 * transaction id for the workspace in the injected transactionIds subject and sends that id with
 * the mutation.
 */
package com.obvolin.obvolin.network.user

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.watch
import com.apollographql.apollo3.rx2.rxSingle
import com.obvolin.obvolin.Auth.SaveOnboardingStateMutation
import com.obvolin.obvolin.Auth.UpdateUserMutation
import com.obvolin.obvolin.Queries.ProjectParticipantsQuery
import com.obvolin.obvolin.Queries.TeamUsersQuery
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.Queries.WorkspaceUsersQuery
import com.obvolin.obvolin.User.DeleteUserMutation
import com.obvolin.obvolin.User.SetLastReferenceMutation
import com.obvolin.obvolin.Workspace.UpdateWorkspaceMutation
import com.obvolin.obvolin.extensions.addEntry
import com.obvolin.obvolin.extensions.getViewer
import com.obvolin.obvolin.extensions.writeViewer
import com.obvolin.obvolin.extensions.dataOrError
import com.obvolin.obvolin.extensions.toUserF
import com.obvolin.obvolin.extensions.updateColors
import com.obvolin.obvolin.extensions.defined
import com.obvolin.obvolin.extensions.toCompletable
import com.obvolin.obvolin.extensions.toOptional
import com.obvolin.obvolin.extensions.toOptionalOrAbsent
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.model.toDomainReferenceType
import com.obvolin.obvolin.model.id
import com.obvolin.obvolin.network.board.BoardService
import com.obvolin.obvolin.type.BoardViewState
import com.obvolin.obvolin.type.SaveOnboardingStateInput
import com.obvolin.obvolin.type.SetLastReferenceInput
import com.obvolin.obvolin.type.UpdateUserInput
import com.obvolin.obvolin.type.UpdateWorkspaceInput
import com.obvolin.obvolin.type.UserOnboardingState
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserSettingsInput
import com.obvolin.obvolin.type.WorkspaceDefaultTool
import com.obvolin.obvolin.type.WorkspaceSettingsInput
import com.obvolin.obvolin.ui.board.CardColor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.rx2.asObservable
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * As a singleton, every caller shares one apolloClient and one transactionIds subject, so entries
 * added here are visible to whatever else observes that subject.
 */
@Singleton
class UserService @Inject constructor(
    val apolloClient: ApolloClient,
    @Named("TransactionIds") private val transactionIds: BehaviorSubject<Map<String, List<String>>>
) {

    /**
     * The lambda picks the deleteUser field of the response for toCompletable; nothing here
     * touches the cache.
     */
    fun deleteUser(): Completable {
        return apolloClient.mutation(DeleteUserMutation()).rxSingle().toCompletable {
            it.deleteUser
        }
    }

    /**
     * The input is built from the user space's id and its domain reference type, plus the chosen
     * tool.
     */
    fun setLastReference(userSpace: UserSpace, tools: WorkspaceDefaultTool): Completable {
        return apolloClient.mutation(
            SetLastReferenceMutation(
                SetLastReferenceInput(
                    userSpace.id(), userSpace.toDomainReferenceType(), tools
                )
            )
        ).rxSingle().toCompletable { it.setLastReference }
    }

    fun updateDefaultColors(
        workspaceId: String,
        taskColor: CardColor? = null,
        eventColor: CardColor? = null
    ): Completable {
        // A new random id is made on every call and mapped to workspaceId in the shared subject.
        // The same id is then sent as the mutation's transaction argument, so the two can be
        // matched later.
        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, workspaceId)
        // The enum name string, not the CardColor value, is what goes into both the settings input
        // and the cached workspace.
        val taskColorR = taskColor?.name.toOptionalOrAbsent()
        val eventColorR = eventColor?.name.toOptionalOrAbsent()

        val settings = WorkspaceSettingsInput(
            defaultScheduledEventColor = eventColorR,
            defaultTaskColor = taskColorR
        )

        // The cached viewer is updated right away, before the mutation is sent
        apolloClient.getViewer()?.let { viewer ->
            val workspaces = viewer.workspaces.toMutableList()
            // If the workspace is not in the cached viewer, index is -1 and the list stays
            // unchanged, but the viewer is still written back.
            val index = workspaces.indexOfFirst { w -> w.workspaceF.id == workspaceId }
            if(index >= 0) {
                workspaces.getOrNull(index)?.let {
                    val workspaceF = it.workspaceF.updateColors(
                        taskColor = taskColor?.name,
                        eventColor = eventColor?.name,
                    )
                    // Removing and re-inserting at the same index keeps the cached workspace order
                    // unchanged. For example, with three workspaces and index 1, the updated one
                    // stays second.
                    workspaces.removeAt(index)
                    workspaces.add(index, ViewerQuery.Workspace(workspaceF = workspaceF))
                }
            }
            val updatedViewer = viewer.copy(
                workspaces = workspaces
            )
            // This write runs when updateDefaultColors is called, before the returned Completable
            // is subscribed and whatever the mutation's result.
            apolloClient.writeViewer(updatedViewer)
        }

        // The mutation itself only runs when the returned Completable is subscribed.
        return apolloClient.mutation(
            UpdateWorkspaceMutation(
                transactionId.toOptional(),
                UpdateWorkspaceInput(
                    id = workspaceId,
                    settings = settings.toOptional()
                )
            )
        ).rxSingle().toCompletable { it.updateWorkspace }.doOnComplete { }
    }

    /**
     * Every field defaults to absent, and only the fields a caller supplies are placed in the
     * input. The same Optionals later decide which cached viewer fields change.
     */
    fun updateUser(
        avatar: Optional<String?> = Optional.absent(),
        birthDate: Optional<Any?> = Optional.absent(),
        country: Optional<String?> = Optional.absent(),
        firstName: Optional<String?> = Optional.absent(),
        lastName: Optional<String?> = Optional.absent(),
        location: Optional<String?> = Optional.absent(),
        phone: Optional<String?> = Optional.absent(),
        settings: Optional<ViewerQuery.Settings?> = Optional.absent()
    ): Completable {
        // fullName is sent only when both names are present and non-null. For example, "Ann" and
        // "Lee" give "Ann Lee". If only one name is given, fullName stays absent and the cached
        // fullName is kept.
        val fullName =
            if (firstName.getOrNull() != null && lastName.getOrNull() != null) "${firstName.getOrThrow()} ${lastName.getOrThrow()}".toOptional()
            else Optional.absent()

        // The viewer-shaped settings are converted field by field into the input type. If settings
        // is absent or holds null, settingsInput ends up absent.
        val settingsInput = settings.getOrNull()?.let {
            UserSettingsInput(
                darkMode = it.darkMode.toOptionalOrAbsent(),
                dateFormat = it.dateFormat.toOptionalOrAbsent(),
                firstDayOfWeek = it.firstDayOfWeek.toOptionalOrAbsent(),
                language = it.language.toOptionalOrAbsent(),
                showEventAttendeeWithinOrganizations = it.showEventAttendeeWithinOrganizations.toOptionalOrAbsent(),
                showTimeblockAssignedWithinOrganizations = it.showTimeblockAssignedWithinOrganizations.toOptionalOrAbsent(),
                showTimeblockCompletionConfirmation = it.showTimeblockCompletionConfirmation.toOptionalOrAbsent(),
                timeFormat = it.timeFormat.toOptionalOrAbsent(),
                timezone = it.timezone.toOptionalOrAbsent()
            )
        }.toOptionalOrAbsent()
        // The cache is updated only after the server call completes, so a failed mutation leaves
        // the cached viewer as it was.
        return apolloClient.mutation(
            UpdateUserMutation(
                UpdateUserInput(
                    avatar = avatar,
                    birthDate = birthDate,
                    country = country,
                    firstName = firstName,
                    fullName = fullName,
                    lastName = lastName,
                    location = location,
                    phone = phone,
                    settings = settingsInput
                )
            )
        )
            .rxSingle()
            .toCompletable { it.updateUser }
            .doOnComplete {
                // Fields that were not sent keep their cached values
                apolloClient.getViewer()?.let { viewer ->
                    val viewerSettings = viewer.settings
                    // valueOrIfAbsentReturn keeps the cached value for absent fields and returns
                    // null for fields given as present-null. The name fields turn that null into
                    // "", while country, phone, location, birthDate and avatar become null.
                    // Settings use ?: instead, so a null setting keeps its cached value. The
                    // positional copy arguments must stay in the Settings constructor's order.
                    val newViewer = viewer.copy(
                        firstName = valueOrIfAbsentReturn(firstName, viewer.firstName) ?: "",
                        lastName = valueOrIfAbsentReturn(lastName, viewer.lastName) ?: "",
                        fullName = valueOrIfAbsentReturn(fullName, viewer.fullName) ?: "",
                        country = valueOrIfAbsentReturn(country, viewer.country),
                        phone = valueOrIfAbsentReturn(phone, viewer.phone),
                        location = valueOrIfAbsentReturn(location, viewer.location),
                        birthDate = valueOrIfAbsentReturn(birthDate, viewer.birthDate),
                        avatar = valueOrIfAbsentReturn(avatar, viewer.avatar),
                        settings = viewerSettings.copy(
                            settings.getOrNull()?.language ?: viewerSettings.language,
                            settings.getOrNull()?.timezone ?: viewerSettings.timezone,
                            settings.getOrNull()?.dateFormat ?: viewerSettings.dateFormat,
                            settings.getOrNull()?.timeFormat ?: viewerSettings.timeFormat,
                            settings.getOrNull()?.firstDayOfWeek ?: viewerSettings.firstDayOfWeek,
                            settings.getOrNull()?.darkMode ?: viewerSettings.darkMode,
                            settings.getOrNull()?.showTimeblockCompletionConfirmation
                                ?: viewerSettings.showTimeblockCompletionConfirmation,
                            settings.getOrNull()?.showTimeblockAssignedWithinOrganizations
                                ?: viewerSettings.showTimeblockAssignedWithinOrganizations,
                            settings.getOrNull()?.showEventAttendeeWithinOrganizations
                                ?: viewerSettings.showEventAttendeeWithinOrganizations
                        )
                    )
                    // Writing the viewer lets watchers of data in the viewer query see the new
                    // values.
                    apolloClient.writeViewer(newViewer)
                }
            }
    }

    /**
     * The cache is written in doOnSubscribe, before any response arrives. Each subscription writes
     * it again, and a failed call does not restore the previous state.
     */
    fun updateOnboardingState(
        onboardingState: UserOnboardingState,
        case: Optional<Double?> = Optional.absent()
    ): Completable =
        apolloClient.mutation(SaveOnboardingStateMutation(
            SaveOnboardingStateInput(
                case = case,
                state = onboardingState
            )
        )).rxSingle().doOnSubscribe {
            // When no viewer is cached, nothing is written and the mutation still runs.
            apolloClient.getViewer()?.let { viewer : ViewerQuery.Viewer ->
                apolloClient.writeViewer(viewer.copy (onboardingState = onboardingState))
            }
        }.toCompletable { it.saveOnboardingState }

    /**
     * Separates absent from present-with-null. Absent returns defaultValue, and present returns
     * its content, which can be null. For example, Optional.present(null) gives null and not the
     * default.
     */
    private fun <T> valueOrIfAbsentReturn(optional: Optional<T>, defaultValue: T): T? {
        return if (optional.defined()) {
            optional.getOrNull()
        } else {
            defaultValue
        }
    }

    /**
     * Participants in this query's list are nullable, so null entries are dropped before emitting.
     */
    fun getProjectUsers(projectId: String): Observable<List<ProjectParticipantsQuery.Participant>> =
        apolloClient.query(ProjectParticipantsQuery(projectId)).watch().asObservable().flatMapSingle { it.dataOrError() }
            .map { it.project.participants.filterNotNull() }

    /**
     * The returned Observable keeps emitting as the cached team data changes. dataOrError runs on
     * each emission.
     */
    fun getTeamUsers(projectId: String): Observable<List<TeamUsersQuery.Participant>> =
        apolloClient.query(TeamUsersQuery(projectId)).watch().asObservable().flatMapSingle { it.dataOrError() }
            .map { it.team.participants }

    fun getWorkspaceUsers(workspaceId: String): Observable<List<WorkspaceUsersQuery.Participant>> =
        apolloClient.query(WorkspaceUsersQuery(workspaceId)).watch().asObservable()
            .flatMapSingle { it.dataOrError() }.map { it.workspace.participants }

    /**
     * The source is chosen by precedence: team first, then project, and the workspace only when
     * neither is set. A user space with both a team and a project uses the team query.
     */
    fun getUsers(userSpace: UserSpace): Observable<List<UserF>> {
        return when {
            userSpace.team != null ->
                apolloClient.query(TeamUsersQuery(userSpace.team.id)).watch().asObservable()
                    .flatMapSingle { it.dataOrError() }.map { data ->
                        data.team.participants.filter {
                            // Only Accepted, Active and Attended participants are kept. NO_USER is
                            // always appended for teams.
                            listOf(
                                UserParticipantStatus.Accepted,
                                UserParticipantStatus.Active,
                                UserParticipantStatus.Attended
                            ).contains(it.status)
                        }.map { it.user.userF } + BoardService.BoardSchedule.NO_USER
                    }
            // Both participant and user may be null here, and mapNotNull drops any entry whose
            // user or converted UserF is missing.
            userSpace.project != null ->
                apolloClient.query(ProjectParticipantsQuery(userSpace.project.id)).watch().asObservable()
                    .flatMapSingle { it.dataOrError() }.map { data ->
                        data.project.participants.filter {
                            listOf(
                                UserParticipantStatus.Accepted,
                                UserParticipantStatus.Active,
                                UserParticipantStatus.Attended
                            ).contains(it?.status)
                        }.mapNotNull { it?.user?.toUserF() }
                            .let {
                                // The project branch appends NO_USER only for the Multi board view
                                // state. The workspace branch never appends it.
                                if (userSpace.project.boardViewState == BoardViewState.Multi) it + BoardService.BoardSchedule.NO_USER else it
                            }
                    }
            else ->
                apolloClient.query(WorkspaceUsersQuery(userSpace.workspace.id)).watch().asObservable()
                    .flatMapSingle { it.dataOrError() }.map { data ->
                        data.workspace.participants.map { it.user.userF }
                    }
        }
    }
}
