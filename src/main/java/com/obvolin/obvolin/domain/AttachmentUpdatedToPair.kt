/*
 * Maps an attachment-updated event to a Pair of its nullable transaction string and its
 * AttachmentF fragment, and keeps only those two values.
 */
package com.obvolin.obvolin.domain

import com.obvolin.obvolin.Attachment.AttachmentUpdatedEventsSubscription
import com.obvolin.obvolin.fragment.AttachmentF

object AttachmentUpdatedToPair : (AttachmentUpdatedEventsSubscription.AttachmentUpdated) -> Pair<String?, AttachmentF> {
    override fun invoke(it: AttachmentUpdatedEventsSubscription.AttachmentUpdated): Pair<String?, AttachmentF> {
        return Pair(it.transaction, it.attachment.attachmentF)
    }
}
