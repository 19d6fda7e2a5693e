package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class RecurrenceScope(val rawValue: String) {
  AllFollowing("AllFollowing"),

  OnlyThis("OnlyThis"),

  /**
   * An enum value that hasn't been added to the schema when generating this Adapter was generated.
   * This can happen when using an old schema to generate this enum.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("RecurrenceScope", listOf("AllFollowing", "OnlyThis"))

    /**
     * Exact, case-sensitive match on rawValue; unmatched strings return UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): RecurrenceScope = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * UNKNOWN__ is omitted, unlike values().
     */
    fun knownValues(): Array<RecurrenceScope> = arrayOf(
      AllFollowing,
      OnlyThis,
    )
  }
}
