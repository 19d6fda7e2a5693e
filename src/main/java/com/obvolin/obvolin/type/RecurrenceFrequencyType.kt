package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class RecurrenceFrequencyType(val rawValue: String) {
  BusinessDay("BusinessDay"),

  Custom("Custom"),

  Day("Day"),

  Month("Month"),

  Week("Week"),

  Year("Year"),

  /**
   * An enum value that hasn't been added to the schema when generating this Adapter was generated.
   * This can happen when using an old schema to generate this enum.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Only the schema's values are listed, so UNKNOWN__ is excluded.
     */
    val type: EnumType = EnumType("RecurrenceFrequencyType", listOf("BusinessDay", "Custom",
        "Day", "Month", "Week", "Year"))

    /**
     * Case-sensitive match on rawValue; any unmatched string returns UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): RecurrenceFrequencyType = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    fun knownValues(): Array<RecurrenceFrequencyType> = arrayOf(
      BusinessDay,
      Custom,
      Day,
      Month,
      Week,
      Year,
    )
  }
}
