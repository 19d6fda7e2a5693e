/*
 * Callback that publishes the chosen participant list to the shared state's participants stream,
 * replacing the previous list as a whole.
 */
package com.obvolin.obvolin.ui.event

import com.obvolin.obvolin.ui.event.participants.Participant
import kotlin.jvm.internal.Lambda

internal class AddEventDialogOpenAddParticipantsDialog3(private val state: AddEventState) : Lambda<Unit>(1), Function1<List<Participant>, Unit> {
    override fun invoke(it: List<Participant>) {
        state.participants.onNext(it)
    }

}
