/*
 * Filters the chosen participants down to those whose email is not already on the loaded event,
 * then hands the rest to the view model's addParticipants.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.ui.event.participants.Participant

internal class AddParticipantsAction(
    private val activity: EventDetailsActivity,
    private val selected: List<Participant>
) : () -> Unit {
    override fun invoke() {
        // Before event data has loaded this set is empty, so every selected participant is kept.
        val existingParticipantEmails = activity.viewModel.eventData.value
            ?.participants
            ?.mapNotNull { it.user?.userF?.email }
            .orEmpty()
            .toSet()
        val filteredSelectedParticipantEmails = selected.filterNot {
            existingParticipantEmails.contains(it.email)
        }
        activity.viewModel.addParticipants(filteredSelectedParticipantEmails)
    }
}
