/*
 * Callback for folder-deleted subscription responses; it returns Unit and ignores the response, so
 * these events change nothing.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Folder.FolderDeleteEventsSubscription

internal object FolderDeletedHandler :
    (ApolloResponse<FolderDeleteEventsSubscription.Data>) -> Unit {
    override fun invoke(it: ApolloResponse<FolderDeleteEventsSubscription.Data>) = Unit
}
