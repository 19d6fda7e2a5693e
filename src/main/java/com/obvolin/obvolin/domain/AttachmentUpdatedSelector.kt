/*
 * Unwraps an attachment-updated subscription response to its attachmentUpdated payload.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Attachment.AttachmentUpdatedEventsSubscription

object AttachmentUpdatedSelector :
    (ApolloResponse<AttachmentUpdatedEventsSubscription.Data>) -> AttachmentUpdatedEventsSubscription.AttachmentUpdated {
    override fun invoke(response: ApolloResponse<AttachmentUpdatedEventsSubscription.Data>): AttachmentUpdatedEventsSubscription.AttachmentUpdated {
        // Precondition: data must be non-null, which is what AttachmentUpdatedFilter checks. A
        // null data throws NullPointerException here.
        return response.data!!.attachmentUpdated
    }
}
