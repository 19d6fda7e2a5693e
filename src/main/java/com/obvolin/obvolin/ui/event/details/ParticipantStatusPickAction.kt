/*
 * Turns the option index picked for a participant into a new status. The result of that mapping
 * depends on the participant's current status. The change is then wrapped in
 * ParticipantStatusChangeAction and given to the activity.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.type.UserParticipantStatus

internal class ParticipantStatusPickAction(
    private val participant: ScheduledEventF.Participant,
    private val canBeCompleted: Boolean,
    private val activity: EventDetailsActivity
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        // Maps the picked option index to a new status, depending on the participant's current status
        val status = when (participant.status) {
            // For an Invited participant, index 0 accepts and any other index, for example 1,
            // declines.
            UserParticipantStatus.Invited -> if (which == 0) {
                UserParticipantStatus.Accepted
            } else {
                UserParticipantStatus.Declined
            }
            // For an Accepted participant, index 0 gives Attended only if canBeCompleted is true.
            // Index 0 with canBeCompleted false, or any other index, gives Declined.
            UserParticipantStatus.Accepted -> if (which == 0 && canBeCompleted) {
                UserParticipantStatus.Attended
            } else {
                UserParticipantStatus.Declined
            }
            // A Declined participant always goes back to Accepted, whichever index is picked.
            UserParticipantStatus.Declined -> UserParticipantStatus.Accepted
            UserParticipantStatus.Attended -> if (which == 0) {
                UserParticipantStatus.Accepted
            } else {
                UserParticipantStatus.Declined
            }
            // All the remaining statuses map to Declined.
            UserParticipantStatus.UNKNOWN__,
            UserParticipantStatus.Deleted,
            UserParticipantStatus.Active -> UserParticipantStatus.Declined
        }

        // The change is wrapped rather than applied here, so setUpRecurrentTaskEditTypeIfNeeded
        // controls when it runs.
        activity.setUpRecurrentTaskEditTypeIfNeeded(
            ParticipantStatusChangeAction(activity, participant, status))
    }
}
