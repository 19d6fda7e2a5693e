/*
 * Enum of event location kinds, each tied to its raw GraphQL string; safeValueOf turns any
 * unrecognized string into UNKNOWN__, which both the type descriptor and knownValues leave out.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class ScheduledEventLocationKind(
  val rawValue: String,
) {
  GoogleMeet("GoogleMeet"),
  PlainLocation("PlainLocation"),
  ZoomMeet("ZoomMeet"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "ScheduledEventLocationKind",
      values = listOf(
        "GoogleMeet",
            "PlainLocation",
            "ZoomMeet",
            
      )
    )

    /**
     * Linear search over all entries, UNKNOWN__ included: "Teams" falls through to UNKNOWN__,
     * while "UNKNOWN__" matches that constant directly.
     */
    fun safeValueOf(rawValue: String): ScheduledEventLocationKind = entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * All known values, without UNKNOWN__
     */
    fun knownValues(): Array<ScheduledEventLocationKind> = arrayOf(
      GoogleMeet,
      PlainLocation,
      ZoomMeet,
    )
  }
}
