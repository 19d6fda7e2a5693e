/*
 * Maps the provider strings Facebook, Google, Ios and Zoom to enum values; the schema type and
 * knownValues list those four and leave out UNKNOWN__.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class Oauth2Provider(
  val rawValue: String
) {
  Facebook("Facebook"),
  Google("Google"),
  Ios("Ios"),
  Zoom("Zoom"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "Oauth2Provider",
      values = listOf("Facebook", "Google", "Ios", "Zoom")
    )

    /**
     * A case-sensitive scan over all entries; an unmatched string such as "Apple" returns
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): Oauth2Provider = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__

    fun knownValues(): Array<Oauth2Provider> = arrayOf(
      Facebook,
      Google,
      Ios,
      Zoom,
    )
  }
}
