/*
 * Maps a tag-deleted response to the tagF fragment of the deleted tag. A response without data
 * throws NullPointerException at data!!.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Tags.TagDeletedEventsSubscription
import com.obvolin.obvolin.fragment.TagF

internal object TagDeletedToTagF : Function1<ApolloResponse<TagDeletedEventsSubscription.Data>, TagF> {
    override fun invoke(p1: ApolloResponse<TagDeletedEventsSubscription.Data>): TagF = p1.data!!.tagDeleted.tag.tagF
}
