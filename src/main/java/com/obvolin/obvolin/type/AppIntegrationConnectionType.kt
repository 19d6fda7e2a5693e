/*
 * Maps raw strings of the AppIntegrationConnectionType enum, whose one known value is
 * GoogleCalendar, to Kotlin constants.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class AppIntegrationConnectionType(val rawValue: String) {
  GoogleCalendar("GoogleCalendar"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "AppIntegrationConnectionType",
      values = listOf("GoogleCalendar")
    )
    
    /**
     * Any string that does not exactly equal a constant's rawValue, such as "googlecalendar", maps
     * to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): AppIntegrationConnectionType = values()
        .firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    
    fun knownValues(): Array<AppIntegrationConnectionType> = arrayOf(GoogleCalendar)
  }
}
