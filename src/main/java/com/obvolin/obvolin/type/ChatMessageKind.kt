/*
 * Converts chat message kinds between raw strings and enum constants, so an unrecognised raw value
 * still yields a constant instead of failing.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class ChatMessageKind(val rawValue: String) {
  MediaMessage("MediaMessage"),
  SystemMessage("SystemMessage"),
  UserMessage("UserMessage"),

  // Fallback for raw values not known to this build
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists only the three real kinds; UNKNOWN__ is left out of the schema type.
     */
    val type: EnumType = EnumType(
      "ChatMessageKind",
      listOf(
      "MediaMessage",
      "SystemMessage",
      "UserMessage"
      )
    )

    /**
     * Scans values() in order; "SystemMessage" returns SystemMessage, while "Foo" or
     * "systemmessage" gives UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): ChatMessageKind = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    // All values except UNKNOWN__
    fun knownValues(): Array<ChatMessageKind> = arrayOf(
      MediaMessage,
      SystemMessage,
      UserMessage
    )
  }
}
