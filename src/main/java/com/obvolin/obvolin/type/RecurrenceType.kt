package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class RecurrenceType(val rawValue: String) {
  RecurrenceException("RecurrenceException"),

  RecurrenceInstance("RecurrenceInstance"),

  RecurrenceTemplate("RecurrenceTemplate"),

  Single("Single"),

  /**
   * An enum value that hasn't been added to the schema when generating this Adapter was generated.
   * This can happen when using an old schema to generate this enum.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema's value list; it must stay in step with the entries above.
     */
    val type: EnumType = EnumType("RecurrenceType", listOf("RecurrenceException",
        "RecurrenceInstance", "RecurrenceTemplate", "Single"))

    /**
     * Exact, case-sensitive match on rawValue; unmatched strings return UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): RecurrenceType = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * Returns only the schema values, without UNKNOWN__, unlike values().
     */
    fun knownValues(): Array<RecurrenceType> = arrayOf(
      RecurrenceException,
      RecurrenceInstance,
      RecurrenceTemplate,
      Single,
    )
  }
}
