/*
 * Keeps the Apollo normalized cache in step with tag changes without a network round trip. Each
 * method reads the workspace's cached tag list, edits a mutable copy and writes the whole list
 * back; if no list is cached, the method returns and nothing is written.
 */
package com.obvolin.obvolin.storage.tag

import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.Tags.TagsQuery
import com.obvolin.obvolin.extensions.getWorkspaceTags
import com.obvolin.obvolin.extensions.remove
import com.obvolin.obvolin.extensions.writeTag
import com.obvolin.obvolin.extensions.writeTags
import com.obvolin.obvolin.fragment.TagF
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TagCacheHelper @Inject constructor(
    private val apolloClient: ApolloClient,
) {
    fun updateTag(tag: TagF) {
        apolloClient.writeTag(tag = tag)
    }

    fun createTag(workspaceId: String, tag: TagF) {
        createTag(tag.workspace.id, tag.id, tag.name)
    }

    fun createTag(workspaceId: String, tagId: String, name: String) {
        val tags = apolloClient.getWorkspaceTags(workspaceId) ?: return

        val tagsUpdated = tags.toMutableList()
        tagsUpdated.add(TagsQuery.Tag(TagF(tagId, name, TagF.Workspace(workspaceId))))
        apolloClient.writeTags(workspaceId, tagsUpdated)
    }

    fun deleteTag(tag: TagF) {
        val tags = apolloClient.getWorkspaceTags(tag.workspace.id) ?: return

        // Removal matches by equality of the wrapped tag, so only the first equal entry is
        // dropped, and a cached tag that differs in any field stays in the list.
        val tagsUpdated = tags.toMutableList()
        tagsUpdated.remove(TagsQuery.Tag(tag))
        apolloClient.writeTags(tag.workspace.id, tagsUpdated)
        apolloClient.remove(tag.id)
    }

}
