/*
 * Describes the fields a chat message fragment selects, and the nested selections of its object
 * fields, as Apollo compiled selections. The private lists are declared first because __root
 * refers to them: Kotlin initializes object properties in declaration order, so moving __root
 * above them would give it nulls. User and attachment sub-objects reuse UserFSelections.__root and
 * AttachmentFSelections.__root through type-conditioned fragments. A reply, task and scheduled
 * event select only a few scalars.
 */
package com.obvolin.obvolin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.AttachmentType
import com.obvolin.obvolin.type.ChatMessageAclType
import com.obvolin.obvolin.type.ChatMessageKind
import com.obvolin.obvolin.type.ChatMessageType
import com.obvolin.obvolin.type.Date
import com.obvolin.obvolin.type.GraphQLBoolean
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.ScheduledEventType
import com.obvolin.obvolin.type.TaskType
import com.obvolin.obvolin.type.UserType

object ChatMessageFSelections {
  /**
   * Applies the user fragment's fields when the creator's type is UserType.
   */
  private val __creator: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "UserType",
      possibleTypes = listOf("UserType")
    )
    .selections(UserFSelections.__root)
    .build()
  )

  private val __acl: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "delete",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "edit",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Same contents as __creator, kept as its own list for the reply's creator.
   */
  private val __creator1: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "UserType",
      possibleTypes = listOf("UserType")
    )
    .selections(UserFSelections.__root)
    .build()
  )

  /**
   * A replied-to message carries only id, creator and plainMessage, not the full message
   * selection, so a reply does not nest further replies.
   */
  private val __reply: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "creator",
      type = UserType.type
    )
    .selections(__creator1)
    .build(),
    CompiledField.Builder(
      name = "plainMessage",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Tasks and scheduled events linked to a message are selected by id alone.
   */
  private val __task: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val __scheduledEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Each attachment item takes the fields of the attachment fragment.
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
   * creator, reply, task and scheduledEvent may come back null. attachments is a non-null list of
   * non-null items, so a message without files has an empty list.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "creator",
      type = UserType.type
    )
    .selections(__creator)
    .build(),
    CompiledField.Builder(
      name = "acl",
      type = ChatMessageAclType.type.notNull()
    )
    .selections(__acl)
    .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = Date.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "kind",
      type = ChatMessageKind.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "plainMessage",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "reply",
      type = ChatMessageType.type
    )
    .selections(__reply)
    .build(),
    CompiledField.Builder(
      name = "task",
      type = TaskType.type
    )
    .selections(__task)
    .build(),
    CompiledField.Builder(
      name = "scheduledEvent",
      type = ScheduledEventType.type
    )
    .selections(__scheduledEvent)
    .build(),
    CompiledField.Builder(
      name = "attachments",
      type = AttachmentType.type.notNull().list().notNull()
    )
    .selections(__attachments)
    .build()
  )
}
