/*
 * Returns a Boolean key, true when the participant's user id matches the view model's userId; as a
 * Comparable, false orders before true.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.fragment.ScheduledEventF

internal class CurrentUserParticipantPredicate(private val activity: EventDetailsActivity) :
    Function1<ScheduledEventF.Participant, Comparable<*>> {
    override operator fun invoke(it: ScheduledEventF.Participant): Comparable<*> {
        return activity.viewModel.userId == it.user?.userF?.id
    }
}
