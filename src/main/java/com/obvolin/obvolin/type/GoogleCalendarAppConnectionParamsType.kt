/*
 * Exposes an Apollo ObjectType named "GoogleCalendarAppConnectionParamsType", built with no extra
 * configuration.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.ObjectType

class GoogleCalendarAppConnectionParamsType {
  companion object {
    val type: ObjectType = ObjectType.Builder("GoogleCalendarAppConnectionParamsType").build()
  }
}
