package com.obvolin.obvolin.type

enum class DevicePlatform(val rawValue: String) {
  ANDROID(rawValue = "ANDROID"),
  BROWSER(rawValue = "BROWSER"),
  IOS(rawValue = "IOS"),
  /**
   * An unknown enum value.
   *   - If it came from the server, the server added a new enum value before this client knew about it => update your client.
   *   - If you created this by yourself, this value only exists in your client, use a type from [knownValues].
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Lists only the server's names; UNKNOWN__ exists only on the client.
     */
    val type: com.apollographql.apollo3.api.EnumType = com.apollographql.apollo3.api.EnumType("DevicePlatform", listOf("ANDROID", "BROWSER", "IOS"))

    /**
     * Exact, case-sensitive match, so "android" yields UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): DevicePlatform = values()
        .firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<DevicePlatform> = arrayOf(
      ANDROID,
      BROWSER,
      IOS,
    )
  }
}
