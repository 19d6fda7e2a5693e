/*
 * Mirrors the GraphQL TaskStatusKind enum, which adds Custom to the values TaskStatus has, with
 * UNKNOWN__ as a fallback.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class TaskStatusKind(val rawValue: String) {
  /**
   * Completed
   */
  Completed("Completed"),
  /**
   * Custom
   */
  Custom("Custom"),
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
    /**
     * Lists the five schema values; UNKNOWN__ is not among them.
     */
    val type: EnumType = EnumType(
      name = "TaskStatusKind",
      values = listOf("Completed",
        "Custom",
        "InProgress",
        "New",
        "Scheduled")
    )

    /**
     * Scans values() in declaration order; a raw "Custom" returns Custom, and anything unmatched
     * returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): TaskStatusKind = TaskStatusKind.values().find { it.rawValue ==
        rawValue
    } ?: UNKNOWN__

    fun knownValues(): Array<TaskStatusKind> = arrayOf(
      Completed,
      Custom,
      InProgress,
      New,
      Scheduled,
    )
  }
}
