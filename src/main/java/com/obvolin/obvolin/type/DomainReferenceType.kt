package com.obvolin.obvolin.type

/**
 * This is a list of all possible domain reference Types
 */
enum class DomainReferenceType(val rawValue: String) {
  PROJECT(rawValue = "PROJECT"),
  TEAM(rawValue = "TEAM"),
  WORKSPACE(rawValue = "WORKSPACE"),
  /**
   * An unknown enum value.
   *   - If it came from the server, the server added a new enum value before this client knew about it => update your client.
   *   - If you created this by yourself, this value only exists in your client, use a type from [knownValues].
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: com.apollographql.apollo3.api.EnumType = com.apollographql.apollo3.api.EnumType("DomainReferenceType", listOf("PROJECT", "TEAM", "WORKSPACE"))

    /**
     * Unrecognised strings, such as values the server adds later, fall back to UNKNOWN__ without
     * throwing.
     */
    fun safeValueOf(rawValue: String): DomainReferenceType = values()
        .firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Leaves out UNKNOWN__, so only server-accepted values are offered.
     */
    fun knownValues(): Array<DomainReferenceType> = arrayOf(
      PROJECT,
      TEAM,
      WORKSPACE,
    )
  }
}
