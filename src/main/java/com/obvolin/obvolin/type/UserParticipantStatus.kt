/*
 * String-backed participant statuses with a lenient parser. safeValueOf returns the matching
 * constant or UNKNOWN__, and the EnumType lists the six known values.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class UserParticipantStatus(
  val rawValue: String,
) {
  Accepted("Accepted"),
  Active("Active"),
  Attended("Attended"),
  Declined("Declined"),
  Deleted("Deleted"),
  Invited("Invited"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("UserParticipantStatus", listOf("Accepted", "Active", "Attended",
        "Declined", "Deleted", "Invited"))

    fun safeValueOf(rawValue: String): UserParticipantStatus {
      for (__entry in values()) {
        if (__entry.rawValue == rawValue) return __entry
      }
      return UNKNOWN__
    }

    /**
     * Leaves out UNKNOWN__, so callers that iterate these values never see the fallback constant.
     */
    fun knownValues(): Array<UserParticipantStatus> = arrayOf(
      Accepted,
      Active,
      Attended,
      Declined,
      Deleted,
      Invited
    )
  }
}
