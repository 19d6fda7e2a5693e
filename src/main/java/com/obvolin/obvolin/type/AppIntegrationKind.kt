/*
 * Turns raw AppIntegrationKind strings into constants for GoogleCalendar, GoogleMeet and ZoomMeet,
 * falling back to UNKNOWN__ for anything else.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class AppIntegrationKind(val rawValue: String) {
  GoogleCalendar("GoogleCalendar"),
  GoogleMeet("GoogleMeet"),
  ZoomMeet("ZoomMeet"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "AppIntegrationKind",
      values = listOf("GoogleCalendar",
          "GoogleMeet",
          "ZoomMeet")
    )
    
    /**
     * Compares case-sensitively, so "ZoomMeet" gives ZoomMeet, but "zoommeet" or "Zoom" gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AppIntegrationKind = values()
        .firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    
    /**
     * Returns only the three real kinds, leaving out UNKNOWN__, which values() includes.
     */
    fun knownValues(): Array<AppIntegrationKind> = arrayOf(
        GoogleCalendar,
        GoogleMeet,
        ZoomMeet
    )
  }
}
