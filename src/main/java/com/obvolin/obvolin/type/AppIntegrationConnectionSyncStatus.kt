/*
 * Maps the raw strings of the AppIntegrationConnectionSyncStatus enum to Kotlin constants, with
 * UNKNOWN__ for any string outside the six known ones.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class AppIntegrationConnectionSyncStatus(val rawValue: String) {
  Cancelled("Cancelled"),
  Deleted("Deleted"),
  Failed("Failed"),
  Paused("Paused"),
  Pending("Pending"),
  Syncing("Syncing"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Only the six known names are listed here, and UNKNOWN__ is left out, matching knownValues.
     */
    val type: EnumType = EnumType(
      name = "AppIntegrationConnectionSyncStatus",
      values = listOf("Cancelled",
          "Deleted",
          "Failed",
          "Paused",
          "Pending",
          "Syncing")
    )
    
    /**
     * Matches rawValue exactly, so "Syncing" gives Syncing, while "syncing" or any unlisted string
     * gives UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): AppIntegrationConnectionSyncStatus = values()
        .firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    
    fun knownValues(): Array<AppIntegrationConnectionSyncStatus> = arrayOf(
        Cancelled,
        Deleted,
        Failed,
        Paused,
        Pending,
        Syncing
    )
  }
}
