/*
 * Removes a participant in three steps: it adds the id to the activity's deletedIds, asks the view
 * model to delete the participant, and detaches the participant's row from the list.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.databinding.ItemAssigneeDetailedBinding
import com.obvolin.obvolin.fragment.ScheduledEventF

internal class ParticipantRemoveAction(
    private val activity: EventDetailsActivity,
    private val participant: ScheduledEventF.Participant,
    private val binding: ItemAssigneeDetailedBinding
) : () -> Unit {
    override fun invoke() {
        activity.deletedIds += participant.id
        activity.viewModel.deleteParticipant(participant.id)
        activity.binding.participantList.removeView(binding.root)
    }
}
