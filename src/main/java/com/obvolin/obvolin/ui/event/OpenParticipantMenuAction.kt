/*
 * Opens a pop-up menu for one participant row. It receives the row's details plus a horizontal tap
 * position, marks that row selected in the adapter, fades in an overlay and a menu panel, and
 * places the panel near the tap. The menu's two buttons rewrite the shared participants list in
 * state and then trigger a click on the overlay. Both button listeners are set again on every
 * open, so each captures the details of the row tapped most recently.
 */
package com.obvolin.obvolin.ui.event

import android.content.res.Resources
import androidx.core.view.isVisible
import com.obvolin.obvolin.extensions.toPx
import com.obvolin.obvolin.ui.event.participants.Participant

internal class OpenParticipantMenuAction(
    private val adapter: ParticipantAdapter,
    private val addEventDialog: AddEventDialog
) : (Pair<ParticipantDetails, Int>) -> Unit {

    override fun invoke(pair: Pair<ParticipantDetails, Int>) {
        val (details, x) = pair
        // Owner rows open no menu at all, so nothing below runs for them.
        if (details.isOwner) return
        val binding = addEventDialog.binding
        // Rebuilds every row with selected set only on rows equal to details (data-class
        // equality), so the tapped row is highlighted and all others are cleared;
        // notifyDataSetChanged then redraws every row.
        adapter.participants = adapter.participants.toMutableList().map { det -> det.copy(selected = det == details) }
        adapter.notifyDataSetChanged()
        // External rows cannot be made owner, so both the button and its divider are hidden for
        // them.
        binding.makeOwner.isVisible = !details.external
        binding.participantMenuDivider.isVisible = !details.external
        // Alpha is zeroed before the view is made visible so each animation fades up from
        // transparent; setListener(null) drops any listener left on the view's animator by an
        // earlier animation.
        binding.colorPickerOverlay.alpha = 0f
        binding.colorPickerOverlay.isVisible = true
        binding.colorPickerOverlay.animate().setListener(null).alpha(1f)
        binding.participantMenuPanel.alpha = 0f
        binding.participantMenuPanel.isVisible = true
        binding.participantMenuPanel.animate().setListener(null).alpha(1f)
        val metrics = Resources.getSystem().displayMetrics
        // Rightmost usable width: screen width in pixels minus 24.toPx().
        val maxWidth = metrics.widthPixels.toFloat() - 24.toPx()
        // Example: with maxWidth 1032 and a 400-wide panel, a tap at x=100 gives -100, clamped to
        // 0; a tap at x=1000 gives 800, clamped to 632.
        val current = binding.participantMenuPanel.width.toFloat()
        // Center the menu on the tapped participant while keeping it on screen
        binding.participantMenuPanel.translationX = (x - current / 2).coerceAtLeast(0f).coerceAtMost(maxWidth - current)

        // Hidden for external rows, so details here always refers to a user row.
        binding.makeOwner.setOnClickListener {
            val state = addEventDialog.state
            // The !! assumes participants already holds a value; an empty subject would throw
            // here.
            state.participants.onNext(
                state.participants.value!!
                    .map {
                        // Sets organiser on users whose id matches and clears it on every other
                        // user, so only the chosen id holds the role; external participants pass
                        // through unchanged.
                        when {
                            it is Participant.User && it.userF.id == details.id -> it.copy(organiser = true)
                            it is Participant.User && it.userF.id != details.id -> it.copy(organiser = false)
                            else -> it
                        }
                    }
            )
            // After the list change, clicking the overlay reuses whatever click handler it has.
            binding.colorPickerOverlay.performClick()
        }

        // Removes by id: an external row matches External entries whose email equals the id, and a
        // user row matches User entries with that user id. Every match is removed, and a new list
        // is emitted.
        binding.removeParticipant.setOnClickListener {
            val state = addEventDialog.state
            state.participants.onNext(
                state.participants.value!!
                    .toMutableList()
                    .also { list ->
                        list.removeAll { participant ->
                            details.external && participant is Participant.External && details.id == participant.email ||
                                !details.external && participant is Participant.User && details.id == participant.userF.id
                        }
                    }
            )
            binding.colorPickerOverlay.performClick()
        }
    }
}
