/*
 * Maps the GraphQL SubtaskStatus enum. UNKNOWN__ stands for any raw value outside the schema and
 * is excluded from both the type's value list and knownValues.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class SubtaskStatus(
  val rawValue: String,
) {
  Active("Active"),
  Completed("Completed"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type = EnumType("SubtaskStatus", listOf(
      "Active",
      "Completed"
    ))

    /**
     * A linear scan over the entries, so a value such as "Archived" falls through to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SubtaskStatus {
      for (enum in values()) {
        if (enum.rawValue == rawValue) return enum
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<SubtaskStatus> {
      return arrayOf(
        Active,
        Completed)
    }
  }
}
