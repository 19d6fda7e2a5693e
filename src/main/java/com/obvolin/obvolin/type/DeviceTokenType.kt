/*
 * Exposes an Apollo ObjectType named "DeviceTokenType", built with no extra configuration.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class DeviceTokenType {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeviceTokenType").build()
  }
}
