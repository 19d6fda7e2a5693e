/*
 * Sort key that is true for Attended or Accepted participants and false otherwise. Because Boolean
 * is Comparable, these participants sort after the others in ascending order.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.type.UserParticipantStatus

internal object ParticipantAttendedOrAcceptedSelector :
    (ScheduledEventF.Participant) -> Comparable<Any> {
    override fun invoke(it: ScheduledEventF.Participant): Comparable<Any> = (it.status == UserParticipantStatus.Attended || it.status == UserParticipantStatus.Accepted) as Comparable<Any>
}
