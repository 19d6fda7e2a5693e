/*
 * Exposes an Apollo ObjectType named "FeatureUpdateType", built with no extra configuration.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class FeatureUpdateType {
  companion object {
    val type: ObjectType = ObjectType.Builder("FeatureUpdateType").build()
  }
}
