/*
 * Predicate over attachment-created subscription responses. It keeps only responses whose data is
 * non-null, so later steps can dereference data safely.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Attachment.AttachmentCreatedEventsSubscription

object AttachmentCreatedFilter :
    (ApolloResponse<AttachmentCreatedEventsSubscription.Data>) -> Boolean {
    override fun invoke(response: ApolloResponse<AttachmentCreatedEventsSubscription.Data>): Boolean {
        return response.data != null
    }
}
