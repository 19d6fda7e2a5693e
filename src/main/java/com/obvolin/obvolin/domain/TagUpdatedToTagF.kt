/*
 * Maps a tag-updated response to the updated tag's tagF fragment. It throws NullPointerException
 * at data!! if the response has no data.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Tags.TagUpdatedEventsSubscription
import com.obvolin.obvolin.fragment.TagF

internal object TagUpdatedToTagF : Function1<ApolloResponse<TagUpdatedEventsSubscription.Data>,
    TagF> {
  override fun invoke(p1: ApolloResponse<TagUpdatedEventsSubscription.Data>): TagF = p1.data!!.tagUpdated.tag.tagF
}
