/*
 * Describes, as Apollo compiled selections, which fields the scheduled-event fragment reads from
 * the GraphQL schema, with each field's type and nullability. Private lists hold the
 * sub-selections for nested object fields, and __root gathers them into the top-level selection
 * that other code reads. The nested user and attachment shapes come from UserFSelections.__root
 * and AttachmentFSelections.__root through inline fragment spreads rather than being listed here.
 * Kotlin initializes object properties from top to bottom, so each private list must be declared
 * above __root, which reads them.
 */
package com.obvolin.obvolin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.obvolin.obvolin.type.AppConnectionType
import com.obvolin.obvolin.type.AppIntegrationConnectionType
import com.obvolin.obvolin.type.AttachmentType
import com.obvolin.obvolin.type.Date
import com.obvolin.obvolin.type.GraphQLBoolean
import com.obvolin.obvolin.type.GraphQLFloat
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.ProjectType
import com.obvolin.obvolin.type.RecurrenceFrequencyType
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.ScheduledEventAclType
import com.obvolin.obvolin.type.ScheduledEventParticipantType
import com.obvolin.obvolin.type.ScheduledEventRecurrenceRuleType
import com.obvolin.obvolin.type.TeamType
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.obvolin.obvolin.type.UserType
import com.obvolin.obvolin.type.WorkspaceType

/**
 * Singleton holding only immutable lists, whose initializers run once, when the object is first
 * accessed.
 */
object ScheduledEventFSelections {
  /**
   * Spreads the user fragment onto organizer with a type condition that matches only UserType, so
   * the organizer's fields are whatever UserFSelections.__root selects.
   */
  private val __organizer: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "UserType",
      possibleTypes = listOf("UserType")
    )
    .selections(UserFSelections.__root)
    .build()
  )

  /**
   * The same UserType spread, applied to the user field of each participant inside __participants.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "UserType",
      possibleTypes = listOf("UserType")
    )
    .selections(UserFSelections.__root)
    .build()
  )

  /**
   * Selection for each participants item; because the list holds non-null items, every entry must
   * carry these five non-null fields. A participant's status is read under its plain name, unlike
   * the event's own status, which __root aliases.
   */
  private val __participants: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = UserType.type.notNull()
    )
    .selections(__user)
    .build(),
    CompiledField.Builder(
      name = "status",
      type = UserParticipantStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rank",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "role",
      type = UserParticipantSystemRole.type.notNull()
    ).build()
  )

  /**
   * Applies only when recurrenceRule is present; the rule is nullable in __root, but once it is
   * there, frequency, rruleText and rrule must all be non-null.
   */
  private val __recurrenceRule: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "frequency",
      type = RecurrenceFrequencyType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rruleText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rrule",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only the workspace id is selected, so an event carries a reference to its workspace rather
   * than its details.
   */
  private val __workspace: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Id and name only; project is nullable in __root, so an event without a project yields null,
   * not an object with empty fields.
   */
  private val __project: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Same shape as __project, for the nullable team field.
   */
  private val __team: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The appType field uses AppIntegrationConnectionType while the parent field is
   * AppConnectionType; both names must match the schema exactly.
   */
  private val __appConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "appType",
      type = AppIntegrationConnectionType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each attachment's fields come from AttachmentFSelections.__root through a spread conditioned
   * on AttachmentType.
   */
  private val __attachments: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "AttachmentType",
      possibleTypes = listOf("AttachmentType")
    )
    .selections(AttachmentFSelections.__root)
    .build()
  )

  /**
   * Fifteen non-null Boolean permission flags; the snake_case names are schema field names, so
   * changing one here changes the key read from responses.
   */
  private val __acl: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "change_agenda",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_any_rank",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_color",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_created_in",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_location",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_name",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_reminder",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_time",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_workspace",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "delete",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "leave",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "manage_participants",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "manage_repeats",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "create_chat_message",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "show_chat_messages",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The status and type fields are selected under the aliases eventStatus and eventType, so a
   * reply carries the key eventStatus rather than status, while the schema field stays status.
   * Fields built without notNull, such as description, startAt or recurrenceRule, may be null.
   * Participants and attachments are non-null lists of non-null items: an empty list is accepted,
   * but a null list or a null element is not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "color",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rank",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = UserParticipantStatus.type.notNull()
    )
    .alias("eventStatus")
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "organizer",
      type = UserType.type.notNull()
    )
    .selections(__organizer)
    .build(),
    CompiledField.Builder(
      name = "participants",
      type = ScheduledEventParticipantType.type.notNull().list().notNull()
    )
    .selections(__participants)
    .build(),
    CompiledField.Builder(
      name = "startAt",
      type = Date.type
    ).build(),
    CompiledField.Builder(
      name = "endAt",
      type = Date.type
    ).build(),
    CompiledField.Builder(
      name = "remindAt",
      type = Date.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = RecurrenceType.type.notNull()
    )
    .alias("eventType")
    .build(),
    CompiledField.Builder(
      name = "recurrenceTemplateId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "recurrenceRule",
      type = ScheduledEventRecurrenceRuleType.type
    )
    .selections(__recurrenceRule)
    .build(),
    CompiledField.Builder(
      name = "workspace",
      type = WorkspaceType.type.notNull()
    )
    .selections(__workspace)
    .build(),
    CompiledField.Builder(
      name = "project",
      type = ProjectType.type
    )
    .selections(__project)
    .build(),
    CompiledField.Builder(
      name = "team",
      type = TeamType.type
    )
    .selections(__team)
    .build(),
    CompiledField.Builder(
      name = "appConnection",
      type = AppConnectionType.type
    )
    .selections(__appConnection)
    .build(),
    CompiledField.Builder(
      name = "htmlLink",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "attachments",
      type = AttachmentType.type.notNull().list().notNull()
    )
    .selections(__attachments)
    .build(),
    CompiledField.Builder(
      name = "chatMessageCount",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "attachmentCount",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "acl",
      type = ScheduledEventAclType.type.notNull()
    )
    .selections(__acl)
    .build()
  )
}
