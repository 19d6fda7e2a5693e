package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Describes the schema object by name only; the class holds no fields.
 */
class AttachmentMetaType {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AttachmentMetaType").build()
  }
}
