/*
 * Holds one scheduled event as GraphQL fragment data for the Apollo Kotlin client, with nested
 * data classes for each selected sub-object. Shared user and attachment fields are reached through
 * wrapped fragments, such as organizer.userF or attachments[i].attachmentF. Deprecated top-level
 * rank and eventStatus repeat values that also exist per entry in participants.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Fragment
import com.obvolin.obvolin.type.AppIntegrationConnectionType
import com.obvolin.obvolin.type.RecurrenceFrequencyType
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole

/**
 * startAt, endAt and remindAt are typed Any?, so callers must check or cast their runtime type
 * before use. chatMessageCount and attachmentCount arrive as Double, so convert them (for example
 * 3.0 to 3) before showing them as whole numbers.
 */
data class ScheduledEventF(
  val id: String,
  val title: String,
  val color: String,
  @Deprecated(message = "Use rank from participant collection (participants.rank)")
  val rank: Double,
  @Deprecated(message = "Use status from participant collection (participants.status)")
  val eventStatus: UserParticipantStatus,
  val description: String?,
  val location: String?,
  val organizer: Organizer,
  val participants: List<Participant>,
  val startAt: Any?,
  val endAt: Any?,
  val remindAt: Any?,
  val eventType: RecurrenceType,
  val recurrenceTemplateId: String?,
  val recurrenceRule: RecurrenceRule?,
  val workspace: Workspace,
  val project: Project?,
  val team: Team?,
  val appConnection: AppConnection?,
  val htmlLink: String?,
  val attachments: List<Attachment>,
  val chatMessageCount: Double,
  val attachmentCount: Double,
  val acl: Acl,
) : Fragment.Data {
  data class Organizer(
    val userF: UserF,
  )

  /**
   * Each participant carries its own status, rank and role, so per-user state should be read here
   * rather than from the event-level fields.
   */
  data class Participant(
    val id: String,
    val user: User,
    val status: UserParticipantStatus,
    val rank: Double,
    val role: UserParticipantSystemRole,
  )

  data class User(
    val userF: UserF,
  )

  data class RecurrenceRule(
    val frequency: RecurrenceFrequencyType,
    val rruleText: String,
    val rrule: String,
  )

  data class Workspace(
    val id: String,
  )

  data class Project(
    val id: String,
    val name: String,
  )

  data class Team(
    val id: String,
    val name: String,
  )

  data class AppConnection(
    val appType: AppIntegrationConnectionType,
    val id: String,
    val title: String,
  )

  data class Attachment(
    val attachmentF: AttachmentF,
  )

  /**
   * Each non-null flag grants or denies one action on this event, and the flags are checked
   * independently.
   */
  data class Acl(
    val change_agenda: Boolean,
    val change_any_rank: Boolean,
    val change_color: Boolean,
    val change_created_in: Boolean,
    val change_location: Boolean,
    val change_name: Boolean,
    val change_reminder: Boolean,
    val change_time: Boolean,
    val change_workspace: Boolean,
    val delete: Boolean,
    val leave: Boolean,
    val manage_participants: Boolean,
    val manage_repeats: Boolean,
    val create_chat_message: Boolean,
    val show_chat_messages: Boolean,
  )
}
