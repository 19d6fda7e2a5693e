package com.obvolin.obvolin.type

enum class FileSubject(val rawValue: String) {
  USER_AVATAR(rawValue = "USER_AVATAR"),
  WORKSPACE_AVATAR(rawValue = "WORKSPACE_AVATAR"),
  /**
   * An unknown enum value.
   *   - If it came from the server, the server added a new enum value before this client knew about it => update your client.
   *   - If you created this by yourself, this value only exists in your client, use a type from [knownValues].
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: com.apollographql.apollo3.api.EnumType = com.apollographql.apollo3.api.EnumType("FileSubject", listOf("USER_AVATAR", "WORKSPACE_AVATAR"))

    /**
     * Scans every entry, UNKNOWN__ included, so "UNKNOWN__" maps to itself, as does any unmatched
     * string.
     */
    fun safeValueOf(rawValue: String): FileSubject = values()
        .firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Keep this in step with the names listed in type.
     */
    fun knownValues(): Array<FileSubject> = arrayOf(
      USER_AVATAR,
      WORKSPACE_AVATAR,
    )
  }
}
