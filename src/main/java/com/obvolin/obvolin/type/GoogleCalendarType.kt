/*
 * Exposes an Apollo ObjectType named "GoogleCalendarType", built with no extra configuration.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class GoogleCalendarType {
  companion object {
    val type: ObjectType = ObjectType.Builder("GoogleCalendarType").build()
  }
}
