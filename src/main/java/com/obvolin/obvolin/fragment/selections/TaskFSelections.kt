/*
 * Describes, as Apollo Kotlin compiled selections, which fields a task fragment reads from a
 * GraphQL response. __root is the top-level field list, and each nested object field points at one
 * of the private lists above it. Several of those lists hold only a fragment spread that reuses
 * another object's __root (statuses, subtasks, timeblocks, attachments, users, tags), so those
 * shapes are defined once and shared. Because object properties initialize top to bottom, every
 * private list must stay declared before __root, which captures their values when TaskFSelections
 * is first accessed.
 */
package com.obvolin.obvolin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.AttachmentType
import com.obvolin.obvolin.type.Date
import com.obvolin.obvolin.type.DateTimeType
import com.obvolin.obvolin.type.GraphQLBoolean
import com.obvolin.obvolin.type.GraphQLFloat
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.ProjectType
import com.obvolin.obvolin.type.RecurrenceFrequencyType
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.SubtaskType
import com.obvolin.obvolin.type.TagType
import com.obvolin.obvolin.type.TaskAclType
import com.obvolin.obvolin.type.TaskRecurrenceRuleType
import com.obvolin.obvolin.type.TaskResponsibleType
import com.obvolin.obvolin.type.TaskStatus
import com.obvolin.obvolin.type.TaskStatusType
import com.obvolin.obvolin.type.TeamType
import com.obvolin.obvolin.type.TimeblockType
import com.obvolin.obvolin.type.UserType
import com.obvolin.obvolin.type.WorkspaceType

object TaskFSelections {
  /**
   * Spreads TaskStatusFSelections.__root under a fragment on TaskStatusType. possibleTypes names
   * only that type, so the spread applies when the returned object's typename is TaskStatusType. A
   * change to TaskStatusFSelections therefore changes what every task reads for statusV2.
   */
  private val __statusV2: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "TaskStatusType",
      possibleTypes = listOf("TaskStatusType")
    ).selections(
      selections = TaskStatusFSelections.__root
    ).build()
  )

  /**
   * Both subfields are non-null, but dueDate itself is nullable in __root. A task may have no due
   * date at all; when it has one, the object carries the Date value together with the dateOnly
   * Boolean.
   */
  private val __dueDate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dateOnly",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = Date.type.notNull()
    ).build()
  )

  /**
   * Inline user shape used only under responsible. Only id and email are non-null; avatar and
   * fullName may be null.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "avatar",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fullName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The entry id is typed GraphQLString, not GraphQLID as the other ids here are. user is
   * nullable, so an entry can come back without a linked user.
   */
  private val __responsible: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = UserType.type
    ).selections(
      selections = __user
    ).build()
  )

  /**
   * Subtasks reuse SubtaskFSelections.__root through a fragment on SubtaskType, so their fields
   * are defined there, not here.
   */
  private val __subtasks: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "SubtaskType",
      possibleTypes = listOf("SubtaskType")
    ).selections(
      selections = SubtaskFSelections.__root
    ).build()
  )

  /**
   * Timeblocks reuse TimeblockFSelections.__root the same way, through a fragment on
   * TimeblockType.
   */
  private val __timeblocks: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "TimeblockType",
      possibleTypes = listOf("TimeblockType")
    ).selections(
      selections = TimeblockFSelections.__root
    ).build()
  )

  /**
   * Attachments reuse AttachmentFSelections.__root through a fragment on AttachmentType.
   */
  private val __attachments: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "AttachmentType",
      possibleTypes = listOf("AttachmentType")
    ).selections(
      selections = AttachmentFSelections.__root
    ).build()
  )

  /**
   * assignee pulls the full UserFSelections.__root shape, while responsible.user uses the smaller
   * inline __user list. Editing one of the two does not change the other.
   */
  private val __assignee: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "UserType",
      possibleTypes = listOf("UserType")
    ).selections(
      selections = UserFSelections.__root
    ).build()
  )

  /**
   * Tags reuse TagFSelections.__root through a fragment on TagType.
   */
  private val __tags: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "TagType",
      possibleTypes = listOf("TagType")
    ).selections(
      selections = TagFSelections.__root
    ).build()
  )

  /**
   * Once a rule exists, frequency, rrule and rruleText are required, while dueDateShift is a
   * nullable Float that maps to Double. The whole rule is nullable in __root, so a task without a
   * rule yields null rather than an object with empty fields.
   */
  private val __recurrenceRule: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "frequency",
      type = RecurrenceFrequencyType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "dueDateShift",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "rrule",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rruleText",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only the id is selected, so a task holds a reference to its workspace but none of the
   * workspace's own data.
   */
  private val __workspace: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * project is nullable in __root; when present, both id and name are required.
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
   * Same shape as __project: team is nullable in __root, with id and name required when it is
   * present.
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
   * Each permission flag is a non-null Boolean, and the whole acl object is non-null in __root, so
   * each flag must be present in the response. The snake_case names are literal schema field names
   * and must match the server exactly.
   */
  private val __acl: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "change_any_rank",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_assignee",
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
      name = "change_description",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_due_date",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_name",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_status",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_timeblock_assignee",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_timeblock_date",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_timeblock_estimated",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_timeblock_status",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_workspace",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "comment",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "create_timeblock",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "delete",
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
   * This is the only public list, so other selection lists can embed it, just as this object
   * embeds TaskStatusFSelections.__root. Every list field is typed [X!]!, with a non-null list of
   * non-null elements, so an empty list, not null, means there are none. statusRank,
   * chatMessageCount and attachmentCount are selected as GraphQLFloat and so map to Double, not
   * Int. Both the legacy status enum and the statusV2 object are selected.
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
      name = "status",
      type = TaskStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "statusRank",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "statusV2",
      type = TaskStatusType.type.notNull()
    ).selections(
      selections = __statusV2
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "startAt",
      type = Date.type
    ).build(),
    CompiledField.Builder(
      name = "endAt",
      type = Date.type
    ).build(),
    CompiledField.Builder(
      name = "dueDate",
      type = DateTimeType.type
    ).selections(
      selections = __dueDate
    ).build(),
    CompiledField.Builder(
      name = "responsible",
      type = TaskResponsibleType.type.notNull().list().notNull()
    ).selections(
      selections = __responsible
    ).build(),
    CompiledField.Builder(
      name = "subtasks",
      type = SubtaskType.type.notNull().list().notNull()
    ).selections(
      selections = __subtasks
    ).build(),
    CompiledField.Builder(
      name = "timeblocks",
      type = TimeblockType.type.notNull().list().notNull()
    ).selections(
      selections = __timeblocks
    ).build(),
    CompiledField.Builder(
      name = "attachments",
      type = AttachmentType.type.notNull().list().notNull()
    ).selections(
      selections = __attachments
    ).build(),
    CompiledField.Builder(
      name = "assignee",
      type = UserType.type
    ).selections(
      selections = __assignee
    ).build(),
    CompiledField.Builder(
      name = "tags",
      type = TagType.type.notNull().list().notNull()
    ).selections(
      selections = __tags
    ).build(),
    CompiledField.Builder(
      name = "recurrenceTemplateId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = RecurrenceType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "recurrenceRule",
      type = TaskRecurrenceRuleType.type
    ).selections(
      selections = __recurrenceRule
    ).build(),
    CompiledField.Builder(
      name = "workspace",
      type = WorkspaceType.type.notNull()
    ).selections(
      selections = __workspace
    ).build(),
    CompiledField.Builder(
      name = "project",
      type = ProjectType.type
    ).selections(
      selections = __project
    ).build(),
    CompiledField.Builder(
      name = "team",
      type = TeamType.type
    ).selections(
      selections = __team
    ).build(),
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
      type = TaskAclType.type.notNull()
    ).selections(
      selections = __acl
    ).build()
  )
}
