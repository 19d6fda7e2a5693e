/*
 * Exposes the GraphQL object type AuthPayloadType as one Apollo ObjectType, built once.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class AuthPayloadType {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AuthPayloadType").build()
  }
}
