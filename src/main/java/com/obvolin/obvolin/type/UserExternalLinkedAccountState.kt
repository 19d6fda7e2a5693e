/*
 * Maps raw strings to enum constants for an Apollo EnumType, with UNKNOWN__ catching any string
 * outside the known set.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class UserExternalLinkedAccountState(
  val rawValue: String,
) {
  Active("Active"),
  InvalidGrant("InvalidGrant"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("UserExternalLinkedAccountState", listOf("Active",
        "InvalidGrant"))

    /**
     * Scans every constant in turn, and matching is case-sensitive, so "active" falls through to
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): UserExternalLinkedAccountState {
      for (__entry in values()) {
        if (__entry.rawValue == rawValue) return __entry
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<UserExternalLinkedAccountState> = arrayOf(
      Active,
      InvalidGrant
    )
  }
}
