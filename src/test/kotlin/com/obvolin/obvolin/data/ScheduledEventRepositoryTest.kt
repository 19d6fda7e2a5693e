package com.obvolin.obvolin.data

import com.apollographql.apollo3.cache.normalized.isFromCache
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.domain.ScheduledEventRepository
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.type.RecurrenceScope
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.obvolin.obvolin.ui.event.AddEventState
import com.obvolin.obvolin.ui.event.AddEventViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Events and their participants: ScheduledEventRepository and the add-event state as the add-event view model holds them. */
@RunWith(RobolectricTestRunner::class)
class ScheduledEventRepositoryTest : DataTest() {
    @Test
    fun newEventAndItsInvitedGuestComeBackWithTheEvent() {
        openMain()
        val add = viewModel<AddEventViewModel>()
        val events = joined<ScheduledEventRepository>(add)
        val state = joined<AddEventState>(add)
        state.clear()
        state.eventName.onNext("Standup")
        state.selectedWorkspace.onNext(space)

        events.createEvent(state).await()
        val id = synchronized(server.store.lock) { server.store.all("Event").single { it["title"] == "Standup" }["id"] as String }
        val event = events.getEvent(id).awaitFirst { !it.isFromCache && it.data?.scheduledEvent != null }.data!!.scheduledEvent!!.scheduledEventF
        assertEquals(listOf(viewer.getUserId()), event.participants.map { it.user.userF.id })

        val guest = ScheduledEventF.Participant("${ObjectId.get().toHexString()}_$id", ScheduledEventF.User(UserF("", "", "guest@example.com", "")),
            UserParticipantStatus.Invited, 0.0, UserParticipantSystemRole.Member)
        events.addParticipants(event.copy(participants = event.participants + guest), listOf(guest), RecurrenceScope.OnlyThis).await()

        val answer = events.getEvent(id).awaitFirst { !it.isFromCache && it.data!!.scheduledEvent!!.scheduledEventF.participants.size == 2 }
        val invited = answer.data!!.scheduledEvent!!.scheduledEventF.participants.single { it.user.userF.id != viewer.getUserId() }
        assertEquals("guest@example.com", invited.user.userF.email)
        assertEquals(UserParticipantStatus.Invited, invited.status)
    }
}
