/*
 * Maps the project status strings Completed, InProgress, New and OnHold to enum values, falling
 * back to UNKNOWN__ for any other string.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class ProjectPlainStatus(
  val rawValue: String
) {
  Completed("Completed"),
  InProgress("InProgress"),
  New("New"),
  OnHold("OnHold"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "ProjectPlainStatus",
      values = listOf("Completed", "InProgress", "New", "OnHold")
    )

    fun safeValueOf(rawValue: String): ProjectPlainStatus = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__

    /**
     * Returns only the four schema values and leaves out the UNKNOWN__ fallback.
     */
    fun knownValues(): Array<ProjectPlainStatus> = arrayOf(
      Completed,
      InProgress,
      New,
      OnHold,
    )
  }
}
