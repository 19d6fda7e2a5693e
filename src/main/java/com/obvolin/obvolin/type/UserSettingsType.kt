/*
 * Holds the one ObjectType named UserSettingsType, built once in the companion object.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class UserSettingsType {
  companion object {
    val type: ObjectType = ObjectType.Builder("UserSettingsType").build()
  }
}
