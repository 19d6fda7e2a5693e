/*
 * Registers the schema object type named Mutation, built from its name only.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Mutation").build()
  }
}
