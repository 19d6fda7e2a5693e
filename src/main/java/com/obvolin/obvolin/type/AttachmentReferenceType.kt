/*
 * Maps AttachmentReferenceType raw strings to seven constants naming the kinds of item an
 * attachment can point at, and falls back to UNKNOWN__ for any other string.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class AttachmentReferenceType(val rawValue: String) {
  ChatMessage("ChatMessage"),
  Project("Project"),
  ScheduledEvent("ScheduledEvent"),
  Task("Task"),
  Team("Team"),
  User("User"),
  Workspace("Workspace"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "AttachmentReferenceType",
      values = listOf("ChatMessage",
          "Project",
          "ScheduledEvent",
          "Task",
          "Team",
          "User",
          "Workspace")
    )
    
    /**
     * Scans values() in declaration order for an exact rawValue match. For example, "Task" gives
     * Task, and "task" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AttachmentReferenceType = values()
        .firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    
    /**
     * Lists the seven real reference types without UNKNOWN__, in the same order as the type's
     * values list.
     */
    fun knownValues(): Array<AttachmentReferenceType> = arrayOf(
        ChatMessage,
        Project,
        ScheduledEvent,
        Task,
        Team,
        User,
        Workspace
    )
  }
}
