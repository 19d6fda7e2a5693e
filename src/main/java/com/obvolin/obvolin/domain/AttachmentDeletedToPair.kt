/*
 * Maps an attachment-deleted event to a Pair of its nullable transaction string and its
 * AttachmentF fragment, and keeps only those two values.
 */
package com.obvolin.obvolin.domain

import com.obvolin.obvolin.Attachment.AttachmentDeletedEventsSubscription
import com.obvolin.obvolin.fragment.AttachmentF

object AttachmentDeletedToPair : (AttachmentDeletedEventsSubscription.AttachmentDeleted) -> Pair<String?, AttachmentF> {
    override fun invoke(it: AttachmentDeletedEventsSubscription.AttachmentDeleted): Pair<String?, AttachmentF> {
        return Pair(it.transaction, it.attachment.attachmentF)
    }
}
