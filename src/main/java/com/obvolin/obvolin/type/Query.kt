/*
 * Exposes the GraphQL object type Query as a companion ObjectType value.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
