/*
 * Exposes the GraphQL object type RecentlyInvitedType as a companion ObjectType value.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class RecentlyInvitedType {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecentlyInvitedType").build()
  }
}
