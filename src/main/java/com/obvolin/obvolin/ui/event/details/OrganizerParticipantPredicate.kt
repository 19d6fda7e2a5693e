/*
 * Returns true when the participant's user id equals the event organizer's id, so two missing ids
 * also count as a match.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.fragment.ScheduledEventF

internal class OrganizerParticipantPredicate(private val event: ScheduledEventF) :
    Function1<ScheduledEventF.Participant, Comparable<*>> {
    override operator fun invoke(it: ScheduledEventF.Participant): Comparable<*> {
        return event.organizer?.userF?.id == it.user?.userF?.id
    }
}
