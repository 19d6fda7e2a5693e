package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class WorkspaceSubscriptionState(
  val rawValue: String
) {
  Active("Active"),
  Canceled("Canceled"),
  Expired("Expired"),
  Failed("Failed"),
  Free("Free"),
  Trial("Trial"),
  /**
   * UNKNOWN__ catches raw values that this enum does not list.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema value list leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType("WorkspaceSubscriptionState", listOf("Active", "Canceled",
        "Expired", "Failed", "Free", "Trial"))

    /**
     * Safely parse a String into a known enum value if possible
     */
    fun safeValueOf(rawValue: String): WorkspaceSubscriptionState {
      // Any unmatched raw value, including one that differs only in case, yields UNKNOWN__ instead
      // of throwing.
      for (value in values()) {
        if (value.rawValue == rawValue) {
          return value
        }
      }
      return UNKNOWN__
    }

    /**
     * Returns a list of valid known values. Excludes the UNKNOWN__ value.
     */
    fun knownValues(): Array<WorkspaceSubscriptionState> = arrayOf(
        Active,
        Canceled,
        Expired,
        Failed,
        Free,
        Trial
    )
  }
}
