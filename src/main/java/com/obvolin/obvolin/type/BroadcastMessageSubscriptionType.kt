/*
 * Exposes the GraphQL object type descriptor named BroadcastMessageSubscriptionType through a
 * companion constant.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class BroadcastMessageSubscriptionType {
  companion object {
    val type: ObjectType = ObjectType.Builder("BroadcastMessageSubscriptionType").build()
  }
}
