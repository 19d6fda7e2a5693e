/*
 * Exposes the GraphQL object type AppConnectionType as one Apollo ObjectType, built once.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class AppConnectionType {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AppConnectionType").build()
  }
}
