/*
 * Returns true only when the response has non-null data, which TagUpdatedToTagF requires because
 * its data!! throws otherwise.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Tags.TagUpdatedEventsSubscription

internal object TagUpdatedHasData :
    Function1<ApolloResponse<TagUpdatedEventsSubscription.Data>, Boolean> {
  override fun invoke(p1: ApolloResponse<TagUpdatedEventsSubscription.Data>): Boolean = p1.data !=
      null
}
