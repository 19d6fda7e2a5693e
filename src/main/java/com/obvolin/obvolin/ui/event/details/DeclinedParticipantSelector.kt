/*
 * Singleton key that returns true for participants whose status is Declined; as a Comparable,
 * false orders before true.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.type.UserParticipantStatus

internal object DeclinedParticipantSelector : Function1<ScheduledEventF.Participant, Comparable<*>> {
    override fun invoke(it: ScheduledEventF.Participant): Comparable<*> {
        return it.status == UserParticipantStatus.Declined
    }
}
