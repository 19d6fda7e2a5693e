/*
 * Sort key that is true only for Invited participants. Because Boolean is Comparable, invited
 * participants sort after the others in ascending order.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.type.UserParticipantStatus

internal object ParticipantInvitedSelector :
    (ScheduledEventF.Participant) -> Comparable<Any> {
    override fun invoke(it: ScheduledEventF.Participant):
            Comparable<Any> = (
            it.status ==
                    UserParticipantStatus.Invited) as Comparable<Any>
}
