/*
 * Turns a teamCreated payload into a Pair of its nullable transaction string and the team's teamF
 * fragment.
 */
package com.obvolin.obvolin.domain

import com.obvolin.obvolin.Team.TeamCreatedEventsSubscription
import com.obvolin.obvolin.fragment.TeamF

internal object TeamCreatedToTeamPair :
    Function1<TeamCreatedEventsSubscription.TeamCreated,
            Pair<String?, TeamF>> {
    override fun invoke(p1: TeamCreatedEventsSubscription.TeamCreated): Pair<String?, TeamF> = p1.transaction to p1.team.teamF
}
