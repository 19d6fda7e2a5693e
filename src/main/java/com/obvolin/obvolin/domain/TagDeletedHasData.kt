/*
 * Returns true only when the response has non-null data, which is what TagDeletedToTagF's data!!
 * needs to avoid throwing.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Tags.TagDeletedEventsSubscription

internal object TagDeletedHasData :
    Function1<ApolloResponse<TagDeletedEventsSubscription.Data>, Boolean> {
  override fun invoke(p1: ApolloResponse<TagDeletedEventsSubscription.Data>): Boolean = p1.data != null
}
