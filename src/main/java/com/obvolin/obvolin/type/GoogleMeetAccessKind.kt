/*
 * Maps the schema's GoogleMeetAccessKind strings to enum constants, and falls back to UNKNOWN__
 * instead of throwing when a string is not recognized.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class GoogleMeetAccessKind(
  val rawValue: String
) {
  Open("Open"),
  Restricted("Restricted"),
  Trusted("Trusted"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "GoogleMeetAccessKind",
        values = listOf("Open", "Restricted", "Trusted")
    )

    /**
     * Checks every constant for an exact, case-sensitive match, so "Open" returns Open while
     * "open" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): GoogleMeetAccessKind {
      for (e in values()) {
        if(e.rawValue == rawValue) return e
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<GoogleMeetAccessKind> = arrayOf(
     Open,
     Restricted,
     Trusted,
    )
  }
}
