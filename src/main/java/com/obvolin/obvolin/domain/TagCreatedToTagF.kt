/*
 * Maps a tag-created response to its tagF fragment by reading data.tagCreated.tag. The data!!
 * throws NullPointerException when the response carries no data.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Tags.TagCreatedEventsSubscription
import com.obvolin.obvolin.fragment.TagF

internal object TagCreatedToTagF: Function1<ApolloResponse<TagCreatedEventsSubscription.Data>, TagF> {
  override fun invoke(p1: ApolloResponse<TagCreatedEventsSubscription.Data>): TagF = p1.data!!.tagCreated.tag.tagF
}
