/*
 * Maps an attachment-created event to a Pair of its nullable transaction string and its
 * AttachmentF fragment, and keeps only those two values.
 */
package com.obvolin.obvolin.domain

import com.obvolin.obvolin.Attachment.AttachmentCreatedEventsSubscription
import com.obvolin.obvolin.fragment.AttachmentF

object AttachmentCreatedToPair : (AttachmentCreatedEventsSubscription.AttachmentCreated) -> Pair<String?, AttachmentF> {
    override fun invoke(it: AttachmentCreatedEventsSubscription.AttachmentCreated): Pair<String?, AttachmentF> {
        return Pair(it.transaction, it.attachment.attachmentF)
    }
}
