/*
 * Maps the schema's Oauth2Client strings to enum constants, with UNKNOWN__ covering any value this
 * client does not recognize.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class Oauth2Client(
  val rawValue: String
) {
  Android("Android"),
  Ios("Ios"),
  Web("Web"),
  WebGsi("WebGsi"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "Oauth2Client",
        values = listOf("Android", "Ios", "Web", "WebGsi")
    )

    /**
     * Checks every constant for a case-sensitive match, so "WebGsi" returns WebGsi while "webgsi"
     * falls through to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Oauth2Client {
      for (e in values()) {
        if(e.rawValue == rawValue) return e
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<Oauth2Client> = arrayOf(
     Android,
     Ios,
     Web,
     WebGsi,
    )
  }
}
