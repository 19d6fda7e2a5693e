/*
 * Maps the four GraphQL TaskStatus values to Kotlin constants and adds UNKNOWN__ for any other
 * value.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class TaskStatus(val rawValue: String) {
  /**
   * Completed
   */
  Completed("Completed"),
  /**
   * In Progress
   */
  InProgress("InProgress"),
  /**
   * New
   */
  New("New"),
  /**
   * Scheduled
   */
  Scheduled("Scheduled"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "TaskStatus",
      values = listOf("Completed",
        "InProgress",
        "New",
        "Scheduled")
    )

    /**
     * An unmatched raw value such as "Done" returns UNKNOWN__; knownValues below leaves that
     * fallback out, matching the schema list in type.
     */
    fun safeValueOf(rawValue: String): TaskStatus = TaskStatus.values().find { it.rawValue ==
        rawValue
    } ?: UNKNOWN__

    fun knownValues(): Array<TaskStatus> = arrayOf(
      Completed,
      InProgress,
      New,
      Scheduled,
    )
  }
}
