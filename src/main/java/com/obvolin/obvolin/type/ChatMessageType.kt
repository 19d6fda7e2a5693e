/*
 * Exposes one named GraphQL object type descriptor, built once in a companion object.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class ChatMessageType {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChatMessageType").build()
  }
}
