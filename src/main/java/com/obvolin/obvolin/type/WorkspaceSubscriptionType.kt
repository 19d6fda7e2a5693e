/*
 * Exposes the GraphQL object type named WorkspaceSubscriptionType as a shared constant.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class WorkspaceSubscriptionType {
  companion object {
    val type: ObjectType = ObjectType.Builder("WorkspaceSubscriptionType").build()
  }
}
