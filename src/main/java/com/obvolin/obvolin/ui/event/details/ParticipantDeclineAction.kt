/*
 * Sets one participant's status to Declined through the view model. The participant is fixed when
 * the action is built, and invoking it takes no input.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.type.UserParticipantStatus

internal class ParticipantDeclineAction(
    private val activity: EventDetailsActivity,
    private val participant: ScheduledEventF.Participant
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.changeParticipantStatus(
            participant.id, UserParticipantStatus.Declined, true)
    }
}
