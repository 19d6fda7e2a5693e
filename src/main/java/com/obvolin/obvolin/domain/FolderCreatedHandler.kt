/*
 * Callback for folder-created subscription responses; it returns Unit and ignores the response, so
 * these events change nothing.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Folder.FolderCreatedEventsSubscription

internal object FolderCreatedHandler :
    (ApolloResponse<FolderCreatedEventsSubscription.Data>) -> Unit {
    override fun invoke(it: ApolloResponse<FolderCreatedEventsSubscription.Data>) = Unit
}
