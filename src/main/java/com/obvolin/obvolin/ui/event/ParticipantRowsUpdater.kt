/*
 * Turns the shared participants list into adapter rows and redraws them. External participants
 * become rows keyed and named by email, with no avatar. Users carry their id, avatar and name, and
 * their organiser flag becomes isOwner. The whole row list is replaced on each call.
 */
package com.obvolin.obvolin.ui.event

import com.obvolin.obvolin.ui.event.participants.Participant

internal class ParticipantRowsUpdater(private val adapter: ParticipantAdapter) : (List<Participant>) -> Unit {
    override fun invoke(participants: List<Participant>) {
        adapter.participants = participants
            .map {
                // The when is used as a value, so it has to cover every Participant kind. A null
                // fullName becomes an empty name.
                when (it) {
                    is Participant.External -> ParticipantDetails(
                        id = it.email,
                        avatar = null,
                        name = it.email,
                        external = true
                    )
                    is Participant.User -> ParticipantDetails(
                        id = it.userF.id,
                        avatar = it.userF.avatar,
                        name = "${it.userF.fullName ?: ""}",
                        isOwner = it.organiser,
                        external = false
                    )
                }
            }
        // Rows are replaced wholesale, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }
}
