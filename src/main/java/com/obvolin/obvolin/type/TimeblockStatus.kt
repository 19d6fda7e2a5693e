/*
 * Maps raw strings to timeblock statuses, with UNKNOWN__ catching any unlisted value.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

public enum class TimeblockStatus(public val rawValue: String) {
  Active("Active"),
  Completed("Completed"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * Lists only Active and Completed, leaving UNKNOWN__ out.
     */
    public val type: EnumType = EnumType("TimeblockStatus", listOf("Active", "Completed"))

    /**
     * Scans every constant, so "Completed" yields Completed while "Paused" falls back to
     * UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): TimeblockStatus {
      values().forEach {
        if (it.rawValue == rawValue) return it
      }
      return UNKNOWN__
    }

    public fun knownValues(): Array<TimeblockStatus> = arrayOf(
      Active,
      Completed,
    )
  }
}
