/*
 * Reacts to each finished upload from the view model. pair.first is the attachment id used to find
 * the editor element, and pair.second is passed to the attribute generator. The element's
 * attributes are replaced, its overlays are cleared, the text is redrawn, and the current title
 * and formatted description are saved.
 */
package com.obvolin.obvolin.ui.notes.details

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import org.wordpress.aztec.AztecAttributes

/**
 * Observes uploaded description attachments, updates the matching media in the editor
 * and saves the title and description
 */
internal class DescriptionAttachmentUploadedObserver(
    private val activity: NoteDetailsActivity,
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun observe() {
        return activity.viewModel.observeDescriptionAttachmentUploadedEvents().collectLatest { pair ->
            val predicate = AttachmentIdPredicate(pair.first)
            // Only the second value of the generator's result is used; the cast to AztecAttributes
            // throws if it holds another type.
            val attrs = activity.generateAttributesForMedia(pair.second, false, pair.first).second as AztecAttributes
            activity.aztec!!.visualEditor.updateElementAttributes(predicate, attrs)

            activity.aztec!!.visualEditor.clearOverlays(predicate)
            activity.aztec!!.visualEditor.refreshText()
            activity.viewModel.updateTitleAndDescription(activity.binding.title.text.toString(), activity.binding.eventDescription.toFormattedHtml())
        }
    }

}
