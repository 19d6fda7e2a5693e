/*
 * Registers the schema object type named KanbanType, built from its name only.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class KanbanType {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "KanbanType").build()
  }
}
