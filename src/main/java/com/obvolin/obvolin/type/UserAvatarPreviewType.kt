/*
 * Exposes an Apollo ObjectType descriptor named UserAvatarPreviewType through its companion
 * object.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class UserAvatarPreviewType {
  companion object {
    val type: ObjectType = ObjectType.Builder("UserAvatarPreviewType").build()
  }
}
