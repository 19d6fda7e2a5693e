/*
 * Holds only an Apollo ObjectType descriptor named Oauth2PayloadType, built from its name alone.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Oauth2 payload object
 */
class Oauth2PayloadType {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Oauth2PayloadType").build()
  }
}
