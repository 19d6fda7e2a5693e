/*
 * Wraps the scheduled-event GraphQL operations in RxJava types and pairs each server mutation with
 * writes to the local Apollo normalized cache. Reads come from getEvent's cache watcher or from
 * getCachedEvent. Mutating methods build their input from event fragments or form state and send
 * it. They then update the cache through ScheduledEventCacheHelper, writeEvent or remove, either
 * before the request, after it completes, or both. Several mutations carry a fresh random
 * transaction id. updateEvent, updateEventUserSpace and changeParticipantStatus also record that
 * id with the event id in the shared transactionIds subject.
 */
package com.obvolin.obvolin.network.scheduled

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.watch
import com.apollographql.apollo3.rx2.rxSingle
import com.obvolin.obvolin.Participant.UpdateScheduledEventParticipantMutation
import com.obvolin.obvolin.Queries.ScheduledEventQuery
import com.obvolin.obvolin.ScheduledEvent.AddScheduledEventParticipantsMutation
import com.obvolin.obvolin.ScheduledEvent.CreateScheduledEventMutation
import com.obvolin.obvolin.ScheduledEvent.DeleteScheduledEventMutation
import com.obvolin.obvolin.ScheduledEvent.RemoveScheduledEventParticipantsMutation
import com.obvolin.obvolin.ScheduledEvent.TransformScheduledEventMutation
import com.obvolin.obvolin.ScheduledEvent.UpdateScheduledEventMutation
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.addEntry
import com.obvolin.obvolin.extensions.getEventFragment
import com.obvolin.obvolin.extensions.getUserSpaceShort
import com.obvolin.obvolin.extensions.defined
import com.obvolin.obvolin.extensions.id
import com.obvolin.obvolin.extensions.isProject
import com.obvolin.obvolin.extensions.isTeam
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.extensions.remove
import com.obvolin.obvolin.extensions.toAbsentIf
import com.obvolin.obvolin.extensions.toCompletable
import com.obvolin.obvolin.extensions.toCompletableResponse
import com.obvolin.obvolin.extensions.toIsoOrNull
import com.obvolin.obvolin.extensions.toInputOrAbsent
import com.obvolin.obvolin.extensions.toOptional
import com.obvolin.obvolin.extensions.toOptionalOrAbsent
import com.obvolin.obvolin.extensions.toRecurrenceFrequencyType
import com.obvolin.obvolin.extensions.toRecurrentItemSuffix
import com.obvolin.obvolin.extensions.toRrule
import com.obvolin.obvolin.extensions.writeEvent
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.model.toDomainReferenceType
import com.obvolin.obvolin.model.UserSpaceShort
import com.obvolin.obvolin.network.ApolloMutationClientHolder
import com.obvolin.obvolin.storage.scheduled.ScheduledEventCacheHelper
import com.obvolin.obvolin.type.AddScheduledEventParticipantsInput
import com.obvolin.obvolin.type.CreateScheduledEventInput
import com.obvolin.obvolin.type.CreateScheduledEventRecurrenceRuleInput
import com.obvolin.obvolin.type.DeleteScheduledEventInput
import com.obvolin.obvolin.type.DomainReferenceType
import com.obvolin.obvolin.type.RankInput
import com.obvolin.obvolin.type.RecurrenceFrequencyType
import com.obvolin.obvolin.type.RecurrenceScope
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.RemoveScheduledEventParticipantInput
import com.obvolin.obvolin.type.ScheduledEventParticipantInput
import com.obvolin.obvolin.type.TransformScheduledEventInput
import com.obvolin.obvolin.type.UpdateScheduledEventInput
import com.obvolin.obvolin.type.UpdateScheduledEventParticipantInput
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.event.AddEventState
import com.obvolin.obvolin.ui.event.participants.Participant
import com.obvolin.obvolin.ui.event.remind.RemindPeriod
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.rx2.asObservable
import org.joda.time.DateTime

/**
 * Two clients are used. The injected apolloClient serves queries, cache reads and writes, and most
 * mutations. The client in apolloMutationClientHolder sends only the create, transform and
 * cut-recurring mutations. transactionIds is a shared subject that receives transaction ids paired
 * with event ids.
 */
@Singleton
class ScheduledEventService @Inject constructor(
    val apolloClient: ApolloClient,
    val apolloMutationClientHolder: ApolloMutationClientHolder,
    val scheduledEventCacheHelper: ScheduledEventCacheHelper,
    val viewerRepository: ViewerRepository,
    @param:Named("TransactionIds") private val transactionIds: BehaviorSubject<Map<String, List<String>>>
) {

    /**
     * Returns query for single event watcher
     *
     * @param eventId id of event
     */
    fun getEvent(eventId: String): Observable<ApolloResponse<ScheduledEventQuery.Data>> {
        // watch() emits again each time the cached records behind this query change, not just
        // once. asObservable turns that Flow into an Observable that keeps emitting until it is
        // disposed.
        return apolloClient.query(ScheduledEventQuery(eventId)).watch().asObservable()
    }

    /**
     * Creates new TimeBlock event in cache and server
     *
     * @param addEventState state of AddEventViewModel
     * @param rank insert rank
     */
    @Suppress("SpellCheckingInspection")
    fun createEvent(addEventState: AddEventState, rank: Double): Completable {
        // The event id is generated on the client, so participant ids and the cache key can be
        // derived from it before the server replies.
        val eventId = ObjectId.get().toHexString()
        // These casts, and the ones for start date, remind period, name and color below, throw if
        // the form holds null or another type. The form must have all of them set before this is
        // called.
        val userSpace = addEventState.selectedWorkspace.value as UserSpace
        val userSpaceShort = UserSpaceShort(
            userSpace.workspace.id,
            userSpace.project?.id,
            userSpace.team?.id,
            userSpace.isMyWork
        )
        val startDate = addEventState.startDate.value as Calendar
        // If the start or end date cannot be formatted as ISO, the current time is sent in its
        // place.
        val start = startDate.toIsoOrNull() ?: DateTime.now().toString()
        val end = addEventState.endDate.value?.toIsoOrNull() ?: DateTime.now().toString()
        val remindDate =
            (addEventState.remindPeriod.value as RemindPeriod).remindDate(startDate)
        val name = (addEventState.eventName.value as String).trim()
        val description = addEventState.eventDescription.value
        val color = (addEventState.eventColor.value as CardColor).name
        val location = addEventState.eventLocation.value
        val transactionId = UUID.randomUUID().toString()
        val repeatType = addEventState.repeatType.value
        val recurrenceFrequencyType: RecurrenceFrequencyType? = repeatType?.toRecurrenceFrequencyType()
        val viewer = viewerRepository.viewerSubject.value
        // Falls back to 2 when there is no viewer or no firstDayOfWeek setting. The value is
        // passed into the generated rrule.
        val firstDayOfWeek = viewer?.settings?.firstDayOfWeek?.toInt() ?: 2
        val rrule = repeatType?.toRrule(startDate, firstDayOfWeek)
        // NEVER sends no recurrence input at all. Any other repeat type sends its frequency and
        // rrule, each possibly null.
        val recurrenceRuleInput =
            if (addEventState.repeatType.value == RepeatTypeDialog.NEVER) null else CreateScheduledEventRecurrenceRuleInput(
                frequency = recurrenceFrequencyType.toOptional(),
                rrule = rrule.toOptional()
            )

        val participants = addEventState.participants.value.orEmpty()
        val mutationParticipants = mutableListOf<ScheduledEventParticipantInput>()

        participants.forEach { participant ->

            val isOrganizer = participant is Participant.User && participant.organiser
            val userId = if (participant is Participant.User) participant.userF.id else null
            val isMe = userId == viewerRepository.getUserId()

            // Participant ids are a fresh ObjectId hex string joined to the event id with an
            // underscore, giving the form <objectId>_<eventId>.
            val id = ObjectId.get().toHexString() + "_" + eventId

            val isInvited = !isOrganizer && !isMe
            val status = if (isInvited) UserParticipantStatus.Invited else UserParticipantStatus.Accepted
            val role = if (isOrganizer) UserParticipantSystemRole.Organizer
            else if (isMe) UserParticipantSystemRole.Owner
            else UserParticipantSystemRole.Member

            val myWorkRank = 0.0
            // In My Work every participant rank is 0.0 under the WORKSPACE domain. Elsewhere the
            // caller's rank is used, with the domain checked as team, then project, then
            // workspace.
            val participantRank: Double = if (userSpace.isMyWork) myWorkRank else rank
            val rankDomain = if (userSpace.isMyWork) DomainReferenceType.WORKSPACE
            else if (userSpace.isTeam()) DomainReferenceType.TEAM
            else if (userSpace.isProject()) DomainReferenceType.PROJECT
            else DomainReferenceType.WORKSPACE

            val participantRankInput = if (userSpace.isMyWork) RankInput(
                participantRank,
                DomainReferenceType.WORKSPACE
            ).toOptional() else RankInput(participantRank, rankDomain).toOptional()

            mutationParticipants.add(
                element = ScheduledEventParticipantInput(
                    id = id,
                    user = userId.toOptional(),
                    email = if (userId != null) null.toOptionalOrAbsent() else participant.email.toOptionalOrAbsent(),
                    status = status.toOptional(),
                    role = role.toOptional(),
                    rank = participantRankInput
                )
            )
        }

        // The create mutation carries a fresh transaction id and the built participant list. refId
        // and refType tie the event to the workspace in My Work. Otherwise they point to the
        // selected space's id, with the type chosen as team, then project, else workspace.
        val mutation = CreateScheduledEventMutation(
            transactionId.toOptional(),
            CreateScheduledEventInput(
                color = color,
                description = description.toOptional(),
                endAt = end,
                id = eventId,
                location = location.toOptional(),
                participants = mutationParticipants,
                recurrence = recurrenceRuleInput.toOptionalOrAbsent(),
                refId = if (userSpace.isMyWork) userSpace.workspace.id else userSpaceShort.id(),
                refType = (if (userSpace.isMyWork) DomainReferenceType.WORKSPACE else if (userSpace.isTeam()) DomainReferenceType.TEAM else if (userSpace.isProject()) DomainReferenceType.PROJECT else DomainReferenceType.WORKSPACE),
                remindAt = remindDate.toOptional(),
                startAt = start,
                title = name
            )
        )

        // The cache write is chained with andThen, so it runs only after the mutation's
        // Completable completes. If that Completable errors, nothing is written locally.
        return apolloMutationClientHolder.apolloClient.mutation(mutation).rxSingle()
            .toCompletable { data -> data.createScheduledEvent }.andThen(Completable.fromAction {

                // isRecurrence is read from the form again when the action runs. For recurrent
                // events the cached rule falls back to Year frequency and an empty rrule when none
                // was derived, and rruleText is left empty.
                val isRecurrence = addEventState.repeatType.value != RepeatTypeDialog.NEVER
                // Recurrent events are cached under the event id plus a suffix derived from the
                // start string, and single events under the plain id. The plain id is always kept
                // as recurrenceTemplateId.
                val key = "$eventId${if (isRecurrence) start.toRecurrentItemSuffix() else ""}"

                // The cached fragment is assembled locally, not read back from the server. The
                // caller's rank is used for the event and every participant, and the event status
                // is Accepted. The organizer comes from the form and must be non-null, or
                // requireNotNull throws. Every Acl flag is true, and counts start at zero with no
                // attachments. Project and team are left null in My Work.
                val eventFragment = ScheduledEventF(
                    id = key,
                    title = name,
                    color = color,
                    rank = rank,
                    eventStatus = UserParticipantStatus.Accepted,
                    description = description,
                    location = location,
                    organizer = ScheduledEventF.Organizer(requireNotNull(addEventState.organizer.value)),
                    participants = mutationParticipants.map { p ->
                        val user =
                            participants.filterIsInstance<Participant.User>().firstOrNull { u -> u.userF.id == p.user.getOrNull() }?.userF
                                ?: UserF(ObjectId.get().toHexString() + "_" + eventId, "", p.email.getOrNull().orEmpty(), null)
                        // Each sent participant is matched back to its form user by id. Email-only
                        // entries get a placeholder UserF carrying a fresh underscore-joined id
                        // and their email. A missing status defaults to Invited and a missing role
                        // to Member.
                        return@map ScheduledEventF.Participant(
                            id = p.id,
                            user = ScheduledEventF.User(
                                user
                            ),
                            status = p.status.getOrNull() ?: UserParticipantStatus.Invited,
                            rank = rank,
                            role = p.role.getOrNull() ?: UserParticipantSystemRole.Member
                        )
                    },
                    startAt = start,
                    endAt = end,
                    remindAt = remindDate,
                    eventType = if (isRecurrence) RecurrenceType.RecurrenceInstance else RecurrenceType.Single,
                    recurrenceTemplateId = eventId,
                    recurrenceRule = if (isRecurrence) ScheduledEventF.RecurrenceRule(
                        frequency = recurrenceFrequencyType ?: RecurrenceFrequencyType.Year,

                        rruleText = "",
                        rrule = rrule ?: "",
                    ) else null,
                    workspace = ScheduledEventF.Workspace(userSpaceShort.workspaceId),
                    project = if (userSpace.isMyWork) null else userSpace.project?.let { p ->
                        ScheduledEventF.Project(
                            p.id,
                            p.name
                        )
                    },
                    team = if (userSpace.isMyWork) null else userSpace.team?.let { t ->
                        ScheduledEventF.Team(
                            t.id,
                            t.name
                        )
                    },
                    appConnection = null,
                    htmlLink = null,
                    attachments = emptyList(),
                    chatMessageCount = 0.0,
                    attachmentCount = 0.0,
                    acl = ScheduledEventF.Acl(
                        true, true, true,
                        true, true, true, true,
                        true, true, true, true,
                        true, true, true, true
                    )
                )

                scheduledEventCacheHelper.updateScheduledEventCache(eventFragment, userSpaceShort)
            })
    }

    /**
     * API to update events
     *
     * @param currentUserSpace UserSpace of every event (cards), user space of edited event for calendar
     */
    fun updateEvent(
        oldEvent: ScheduledEventF,
        newEvent: ScheduledEventF,
        userId: String,
        updateQueries: Boolean,
        currentUserSpace: UserSpaceShort,
        newRank: Double? = null,
        updateRecurrentTemplate: Boolean = false
    ): Single<Boolean> {

        // Only a non-null newRank produces a participant rank, scoped to currentUserSpace's domain
        // type. Without it the rank stays absent.
        val rank = newRank
        val updParticipant = if (rank != null) RankInput(
            rank,
            currentUserSpace.toDomainReferenceType()
        ).toOptional() else Optional.absent()

        // The participant is looked up in the new event by userId. If none matches, userId itself
        // is sent as participantId. Its status is absent unless eventStatus changed between old
        // and new.
        val rankInp = UpdateScheduledEventParticipantInput(
            eventId = newEvent.id,
            participantId = (newEvent.participants.find { it.user.userF.id == userId }?.id ?: userId).toOptional(),
            rank = updParticipant,
            status = newEvent.eventStatus.toAbsentIf { oldEvent.eventStatus == newEvent.eventStatus }
        )

        // Each field is absent when its old and new values are equal, so only changed fields are
        // sent. For example, if only the title differs, color, description, dates, location and
        // remindAt are all left absent. The participant input is included only when a rank or a
        // status change is defined. The recurrence rule is sent only when updateRecurrentTemplate
        // is set and the rule differs, and that flag also switches the scope from OnlyThis to
        // AllFollowing.
        val inp = UpdateScheduledEventInput(
            color = newEvent.color.toAbsentIf { oldEvent.color == newEvent.color },
            description = newEvent.description.toAbsentIf { oldEvent.description == newEvent.description },
            endAt = newEvent.endAt.toAbsentIf { oldEvent.endAt == newEvent.endAt },
            id = newEvent.id,
            location = newEvent.location.toAbsentIf { oldEvent.location == newEvent.location },
            participant = (if (updParticipant.defined() || rankInp.status.defined()) rankInp else null).toInputOrAbsent(),
            recurrenceRule = CreateScheduledEventRecurrenceRuleInput(
                newEvent.recurrenceRule?.frequency.toOptional(),
                newEvent.recurrenceRule?.rrule.toOptional()
            ).toAbsentIf {
                !updateRecurrentTemplate || oldEvent.recurrenceRule == newEvent.recurrenceRule
            },
            recurrenceScope = if (updateRecurrentTemplate) RecurrenceScope.AllFollowing.toOptional() else RecurrenceScope.OnlyThis.toOptional(),
            remindAt = newEvent.remindAt.toAbsentIf { oldEvent.remindAt == newEvent.remindAt },
            startAt = newEvent.startAt.toAbsentIf { oldEvent.startAt == newEvent.startAt },
            title = newEvent.title.toAbsentIf { oldEvent.title == newEvent.title }
        )

        // The cache is written before the request is sent. With updateQueries it goes through the
        // cache helper for currentUserSpace; otherwise only the event record is written via
        // writeEvent.
        if (updateQueries) {
            scheduledEventCacheHelper.updateScheduledEventCache(
                newEvent,
                currentUserSpace
            )
        } else
            apolloClient.writeEvent(newEvent)

        val transactionId = UUID.randomUUID().toString()
        val mutation =
            UpdateScheduledEventMutation(transactionId.toOptional(), inp)
        // The transaction id is recorded with the event id before the mutation is sent.
        transactionIds.addEntry(transactionId, newEvent.id)

        // A response without data maps to false rather than an error. Callers must check the
        // Boolean as well as handle errors.
        return apolloClient.mutation(mutation).rxSingle().map { response ->
            return@map response.data != null && response.data!!.updateScheduledEvent
        }
    }

    /**
     * Slice event
     *
     * @param currentUserSpace UserSpace of every event (cards), user space of edited event for calendar
     */
    fun sliceEvent(
        oldEvent: ScheduledEventF,
        newEvent: ScheduledEventF,
        currentUserSpace: UserSpaceShort,
    ): Completable {
        // Updates the event for all following occurrences. Because the user id is the literal
        // "none" and no rank is passed, a participant change is sent only if eventStatus differs.
        // The cache is written with writeEvent rather than through the cache helper.
        return updateEvent(
            oldEvent,
            newEvent,
            "none",
            false,
            currentUserSpace,
            updateRecurrentTemplate = true
        ).toCompletableResponse()
    }

    /** Writes sliced event */
    private fun writeSlicedEvent(newEvent: ScheduledEventF ) {
        apolloClient.writeEvent(newEvent)
    }

    fun sliceSingleEvent( oldEvent: ScheduledEventF, newEvent: ScheduledEventF, currentUserSpace: UserSpaceShort): Completable {
        // Sends only the new event's id with its recurrence frequency and rrule. Nothing touches
        // the cache until the transform succeeds.
        val inp = TransformScheduledEventInput(
            id = newEvent.id,
            recurrence = CreateScheduledEventRecurrenceRuleInput (
                frequency =  newEvent.recurrenceRule?.frequency.toOptional(),
                rrule = newEvent.recurrenceRule?.rrule.toOptional()
            )
        )

        val mutation = TransformScheduledEventMutation(input = inp)

        return apolloMutationClientHolder.apolloClient.mutation(mutation).rxSingle().toCompletable { data ->
            return@toCompletable data.transformScheduledEvent
        }.doOnComplete {
            // The new event is written first, then every cached instance of the old event id is
            // removed.
            apolloClient.writeEvent(newEvent)
            removeEventFromCache(oldEvent.id)
        }
    }

    /**
     * Update eventUserSpace
     */
    fun updateEventUserSpace(
        event: ScheduledEventF,
        selectedUserSpace: UserSpaceShort,
        rank: Double? = null
    ): Completable {
        // A rank is sent only when one is given, scoped to the selected space's domain type. refId
        // and refType retarget the event to the selected space, with the type checked as team,
        // then project, else workspace.
        val updParticipant = if (rank != null) RankInput(
            rank,
            selectedUserSpace.toDomainReferenceType()
        ) else null

        val id = event.id
        val inp = UpdateScheduledEventInput(
            id = id,
            rank = updParticipant.toOptionalOrAbsent(),
            refId = selectedUserSpace.id().toOptional(),
            refType = if (selectedUserSpace.isTeam()) DomainReferenceType.TEAM.toOptional() else if (selectedUserSpace.isProject()) DomainReferenceType.PROJECT.toOptional() else DomainReferenceType.WORKSPACE.toOptional()
        )

        val transactionId = UUID.randomUUID().toString()
        // The transaction is registered before the request, while the cache update waits for the
        // server to succeed.
        transactionIds.addEntry(transactionId, event.id)

        val mutation = UpdateScheduledEventMutation(transactionId.toOptional(), inp)
        return apolloClient.mutation(mutation).rxSingle().toCompletable { data ->
            return@toCompletable data.updateScheduledEvent
        }.doOnComplete {
            // The event fragment is passed unchanged; the target placement comes from
            // selectedUserSpace.
            scheduledEventCacheHelper.updateScheduledEventCache(event, selectedUserSpace)
        }
    }


    fun completeEvent(id: String, userId: String, userSpace: UserSpaceShort, copyFunction: (evt: ScheduledEventF) -> ScheduledEventF): Completable {
        // Works only on events already in the normalized cache. A missing event or participant
        // yields an error Completable, and no request is sent.
        val ev = apolloClient.getEventFragment(id) ?: return Completable.error(Exception("Can't find timeblock"))

        // copyFunction produces the updated event, and the status sent is the one that copy holds
        // for the user. For example, a copy that sets the user's participant to Accepted sends
        // Accepted.
        val evCompleted = copyFunction.invoke(ev)

        val participant = evCompleted.participants.find { it.user?.userF?.id == userId } ?: return Completable.error(Exception("Participant is not found"))

        // The cached id addresses the mutation. newEventId is null, so no recurrence scope is
        // attached.
        return changeParticipantStatus(id, evCompleted, participant.id, participant.status, null, userSpace)
    }


    /**
     * Deletes participant from timeblock
     *
     * @param recurrenceScope scope of recurrent event update
     */
    fun deleteParticipant(eventId: String, userId: String, recurrenceScope: RecurrenceScope): Completable {
        val ev = apolloClient.getEventFragment(eventId) ?: return Completable.error(Exception("Can't find timeblock"))

        // The participant is matched by user id. The delegate receives a copy of the event without
        // that participant, plus the participant's own record id rather than the user id.
        val participant = ev.participants.find { it.user?.userF?.id == userId } ?: return Completable.error(Exception("Participant is not found"))

        return deleteParticipant(ev.copy(participants = ev.participants.filter { it != participant }), participant.id, recurrenceScope )
    }

    /**
     * Deletes participant from timeblock
     *
     * @param recurrenceScope scope of recurrent event update
     */
    fun deleteParticipant(
        event: ScheduledEventF,
        participantId: String,
        recurrenceScope: RecurrenceScope
    ): Completable {
        val transactionId = UUID.randomUUID().toString()
        val mutation = RemoveScheduledEventParticipantsMutation(
            transactionId.toOptional(),
            RemoveScheduledEventParticipantInput(
                eventId = event.id,
                participantId = participantId,
                recurrenceScope = recurrenceScope.toOptionalOrAbsent()
            )
        )

        // The event, already stripped of the participant by the caller, is written to the cache
        // before the request. The participant record itself is removed only after success.
        scheduledEventCacheHelper.updateScheduledEventCache(event, event.getUserSpaceShort())
        return apolloClient.mutation(mutation).rxSingle().toCompletable { data ->
            return@toCompletable data.removeScheduledEventParticipant
        }
            .doOnComplete {
                apolloClient.remove(participantId)
            }
    }

    /**
     * Adds participants to timeblock
     *
     * @param recurrenceScope scope of recurrent event update
     */
    fun addParticipants(
        event: ScheduledEventF,
        emails: List<ScheduledEventF.Participant>,
        recurrenceScope: RecurrenceScope
    ): Completable {
        val transactionId = UUID.randomUUID().toString()

        // Every added participant is sent as an Invited Member. A non-empty user id is sent as
        // user; otherwise the email is sent. For example, a UserF with an empty id but a set email
        // is invited by email.
        val mutation = AddScheduledEventParticipantsMutation(
            transactionId.toOptional(),
            AddScheduledEventParticipantsInput(
                eventId = event.id,
                participants = emails.map { p ->
                    ScheduledEventParticipantInput(
                        id = p.id,
                        role = UserParticipantSystemRole.Member.toOptional(),
                        status = UserParticipantStatus.Invited.toOptional(),
                        user = p.user.userF.id.nullIfEmpty().toOptional(),
                        email = if(p.user.userF.id.nullIfEmpty() == null) p.user.userF.email.toOptional() else null.toOptional()
                    )
                }.toOptionalOrAbsent(),
                recurrenceScope = recurrenceScope.toOptionalOrAbsent()
            )
        )

        // The passed event is written to the cache before sending, and nothing more is written on
        // completion.
        scheduledEventCacheHelper.updateScheduledEventCache(event, event.getUserSpaceShort())

        return apolloClient.mutation(mutation).rxSingle().toCompletable { data ->
            return@toCompletable data.addScheduledEventParticipants
        }
    }

    /**
     * Changes status of participant in a meeting
     * */
    fun changeParticipantStatus(
        previousEventId: String,
        event: ScheduledEventF,
        participantId: String,
        status: UserParticipantStatus,
        newEventId: String?,
        userSpace: UserSpaceShort
    ): Completable {
        val transactionId = UUID.randomUUID().toString()

        transactionIds.addEntry(transactionId, event.id)
        // previousEventId addresses the mutation, while the event argument is what gets cached. A
        // non-null newEventId only switches the scope to AllFollowing; its value is never sent.
        val inp = UpdateScheduledEventParticipantMutation(
            transactionId.toOptional(),
            UpdateScheduledEventParticipantInput(
                eventId = previousEventId,
                participantId = participantId.toOptional(),
                recurrenceScope = (if (newEventId == null) null else RecurrenceScope.AllFollowing
                        ).toOptionalOrAbsent(),
                status = status.toOptional()
            )
        )

        // The event record is written before the request. After success, the event is also passed
        // through the cache helper for userSpace.
        apolloClient.writeEvent(event)
        return apolloClient.mutation(inp).rxSingle().toCompletable { data ->
            data.updateScheduledEventParticipant
        }.doOnComplete {
            scheduledEventCacheHelper.updateScheduledEventCache(
                event,
                userSpace
            )
        }
    }

    /**
     * Deletes single event from queries
     */
    fun deleteEvent(
        id: String, deleteCacheFirst: Boolean = true, isFromBoard: Boolean = false
    ): Completable {
        apolloClient.getEventFragment(id)

        // Delete in cache
        if (deleteCacheFirst)
            // With deleteCacheFirst, the event leaves the cache before the request, and removal
            // runs again after success. That second call returns early if the fragment can no
            // longer be read.
            removeEventFromCache(id)

        val mutation = DeleteScheduledEventMutation(
            transaction = UUID.randomUUID().toString().toOptional(),
            input = DeleteScheduledEventInput(
                id = id
            )
        )

        return apolloClient.mutation(mutation).rxSingle().toCompletable { data ->
            data.deleteScheduledEvent
        }.doOnComplete {
            removeEventFromCache(id)
        }
    }

    /**
     * Cuts recurring event
     */
    fun cutRecurringEvent(id: String, deleteCacheFirst: Boolean = true, cachedEvent: ScheduledEventF? = null, isFromBoard: Boolean = false): Completable {
        // A passed event takes precedence over a cache lookup. If neither is available, or the
        // event lacks a template id or a rule, an error Completable is returned and nothing is
        // sent.
        val cachedEvent = cachedEvent
            ?: apolloClient.getEventFragment(id)
            ?: return Completable.error(Exception("Can't find event: $id"))
        if (cachedEvent.recurrenceTemplateId == null) return Completable.error(Exception("Can't find recurrenceTemplateId: $id"))
        if (cachedEvent.recurrenceRule == null) return Completable.error(Exception("Can't find recurrenceRule: $id"))


        // Deletes cachedEvent.id with AllFollowing scope and no transaction id. This id can differ
        // from the id argument when an event was passed in.
        val mutation = DeleteScheduledEventMutation(
            input = DeleteScheduledEventInput(
                id = cachedEvent.id,
                recurrenceScope = RecurrenceScope.AllFollowing.toOptionalOrAbsent()
            )
        )

        // Cache removal runs exactly once: before the request when deleteCacheFirst is set,
        // otherwise after success. Both paths remove by the id argument.
        if (deleteCacheFirst)
            removeEventFromCache(id)

        return apolloMutationClientHolder.apolloClient.mutation(mutation).rxSingle().toCompletable { data ->
            data.deleteScheduledEvent
        }.doOnComplete {
            if (!deleteCacheFirst)
                removeEventFromCache(id)
        }
    }

    /**
     * Removes all loaded event instances from cache and deletes instances of event
     */
    private fun removeEventFromCache(id: String) {
        // get and remove from cache
        val cachedEvent = apolloClient.getEventFragment(id) ?: return

        // Before the record is removed by id, the cache helper is given a copy of the event with
        // an empty participant list.
        scheduledEventCacheHelper.updateScheduledEventCache(
            cachedEvent.copy(
                participants = listOf()
            ),
            UserSpaceShort("")
        )
        apolloClient.remove(id)
    }

    fun getCachedEvent(eventId: String): ScheduledEventF? {
        // Reads from the local cache through getEventFragment and sends no request.
        return apolloClient.getEventFragment(eventId)
    }

}
