/*
 * Turns a team update into a pair of its nullable transaction string and the team's TeamF
 * fragment, with the transaction first.
 */
package com.obvolin.obvolin.domain

import com.obvolin.obvolin.Team.TeamUpdatedEventsSubscription
import com.obvolin.obvolin.fragment.TeamF

object TeamUpdatedToPair :
    (TeamUpdatedEventsSubscription.TeamUpdated) -> Pair<String?, TeamF> {
    override fun invoke(it: TeamUpdatedEventsSubscription.TeamUpdated): Pair<String?, TeamF> {
        return Pair(it.transaction, it.team.teamF)
    }

}
