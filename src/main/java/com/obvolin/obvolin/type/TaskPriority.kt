/*
 * Maps the GraphQL TaskPriority enum to Kotlin constants, with UNKNOWN__ catching any raw value
 * the client does not recognise.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class TaskPriority(val rawValue: String) {
  /**
   * Critical
   */
  Critical("Critical"),
  /**
   * High
   */
  High("High"),
  /**
   * Low
   */
  Low("Low"),
  /**
   * Lowest
   */
  Lowest("Lowest"),
  /**
   * Medium
   */
  Medium("Medium"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "TaskPriority",
      values = listOf("Critical",
        "High",
        "Low",
        "Lowest",
        "Medium")
    )

    /**
     * Matches rawValue case-sensitively across all constants, so "high" returns UNKNOWN__ instead
     * of throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): TaskPriority = TaskPriority.values().find { it.rawValue ==
        rawValue
    } ?: UNKNOWN__

    fun knownValues(): Array<TaskPriority> = arrayOf(
      Critical,
      High,
      Low,
      Lowest,
      Medium,
    )
  }
}
