/*
 * Applies a status fixed at construction to one participant through the view model.
 * ParticipantStatusPickAction builds this action and hands it to the activity instead of running
 * it directly.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.type.UserParticipantStatus

internal class ParticipantStatusChangeAction(
    private val activity: EventDetailsActivity,
    private val participant: ScheduledEventF.Participant,
    private val newStatus: UserParticipantStatus
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.changeParticipantStatus(participant.id, newStatus, true)
    }
}
