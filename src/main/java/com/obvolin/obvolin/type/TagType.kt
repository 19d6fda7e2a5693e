/*
 * Exposes the GraphQL object type TagType as a single companion value.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class TagType {
  companion object {
    val type = ObjectType.Builder("TagType").build()
  }
}
