/*
 * Registers the schema object type named NoteType, built from its name only.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class NoteType {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NoteType").build()
  }
}
