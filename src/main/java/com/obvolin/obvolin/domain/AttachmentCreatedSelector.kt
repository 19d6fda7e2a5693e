/*
 * Unwraps an attachment-created subscription response to its attachmentCreated payload.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Attachment.AttachmentCreatedEventsSubscription

object AttachmentCreatedSelector :
    (ApolloResponse<AttachmentCreatedEventsSubscription.Data>) -> AttachmentCreatedEventsSubscription.AttachmentCreated {
    override fun invoke(response: ApolloResponse<AttachmentCreatedEventsSubscription.Data>): AttachmentCreatedEventsSubscription.AttachmentCreated {
        // Precondition: data must be non-null, which is what AttachmentCreatedFilter checks. A
        // null data throws NullPointerException here.
        return response.data!!.attachmentCreated
    }
}
