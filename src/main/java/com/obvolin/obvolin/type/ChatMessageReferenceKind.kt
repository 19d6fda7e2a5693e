/*
 * Converts the kinds of thing a chat message can reference between raw strings and enum constants,
 * and falls back to a sentinel constant for unrecognised input.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class ChatMessageReferenceKind(val rawValue: String) {
  Project("Project"),
  ScheduledEvent("ScheduledEvent"),
  Task("Task"),
  Team("Team"),
  User("User"),
  Workspace("Workspace"),

  // Fallback for raw values not known to this build
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema type names the six real kinds only, so UNKNOWN__ is never reported as a valid
     * value.
     */
    val type: EnumType = EnumType(
      "ChatMessageReferenceKind",
      listOf(
      "Project",
      "ScheduledEvent",
      "Task",
      "Team",
      "User",
      "Workspace"
      )
    )

    /**
     * Matching is exact and case-sensitive: "Task" gives Task, but "task" or an empty string gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ChatMessageReferenceKind = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    // All values except UNKNOWN__
    fun knownValues(): Array<ChatMessageReferenceKind> = arrayOf(
      Project,
      ScheduledEvent,
      Task,
      Team,
      User,
      Workspace
    )
  }
}
