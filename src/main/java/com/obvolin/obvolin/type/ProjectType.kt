/*
 * Exposes the GraphQL object type ProjectType as a companion ObjectType value.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class ProjectType {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProjectType").build()
  }
}
