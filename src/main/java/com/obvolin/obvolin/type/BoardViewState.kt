/*
 * Maps raw GraphQL enum strings to view states, and any unrecognised string falls back to
 * UNKNOWN__, which the schema type leaves out.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class BoardViewState(val rawValue: String) {
  Multi("Multi"),
  Private("Private"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("BoardViewState", listOf("Multi", "Private"))

    /**
     * For example, "Other" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): BoardViewState =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<BoardViewState> = arrayOf(Multi, Private)
  }
}
