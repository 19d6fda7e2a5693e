package com.obvolin.obvolin.type

enum class FileAttributeName(val rawValue: String) {
  WORKSPACE(rawValue = "WORKSPACE"),
  /**
   * An unknown enum value.
   *   - If it came from the server, the server added a new enum value before this client knew about it => update your client.
   *   - If you created this by yourself, this value only exists in your client, use a type from [knownValues].
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out because only the client defines it.
     */
    val type: com.apollographql.apollo3.api.EnumType = com.apollographql.apollo3.api.EnumType("FileAttributeName", listOf("WORKSPACE"))

    /**
     * Only exact "WORKSPACE" matches; even "workspace" becomes UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): FileAttributeName = values()
        .firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<FileAttributeName> = arrayOf(
      WORKSPACE,
    )
  }
}
