/*
 * String-backed system roles. safeValueOf compares each constant's rawValue with the input and
 * returns UNKNOWN__ when none match, while type and knownValues cover the seven roles other than
 * UNKNOWN__.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class UserParticipantSystemRole(
  val rawValue: String,
) {
  Admin("Admin"),
  Custom("Custom"),
  Guest("Guest"),
  Member("Member"),
  Organizer("Organizer"),
  Owner("Owner"),
  TeamLeader("TeamLeader"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("UserParticipantSystemRole", listOf("Admin", "Custom", "Guest",
        "Member", "Organizer", "Owner", "TeamLeader"))

    /**
     * UNKNOWN__ also has a rawValue, so passing "UNKNOWN__" returns that constant as well.
     */
    fun safeValueOf(rawValue: String): UserParticipantSystemRole {
      for (__entry in values()) {
        if (__entry.rawValue == rawValue) return __entry
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<UserParticipantSystemRole> = arrayOf(
      Admin,
      Custom,
      Guest,
      Member,
      Organizer,
      Owner,
      TeamLeader
    )
  }
}
