/*
 * Unwraps an attachment-deleted subscription response to its attachmentDeleted payload.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Attachment.AttachmentDeletedEventsSubscription

object AttachmentDeletedSelector :
    (ApolloResponse<AttachmentDeletedEventsSubscription.Data>) -> AttachmentDeletedEventsSubscription.AttachmentDeleted {
    override fun invoke(response: ApolloResponse<AttachmentDeletedEventsSubscription.Data>): AttachmentDeletedEventsSubscription.AttachmentDeleted {
        // Precondition: data must be non-null, which is what AttachmentDeletedFilter checks. A
        // null data throws NullPointerException here.
        return response.data!!.attachmentDeleted
    }
}
