/*
 * Lists, as Apollo CompiledField trees, the fields that the AttachmentF fragment selects on an
 * AttachmentType: scalar fields plus nested previews, creator, meta, task and scheduledEvent
 * objects. Each private list is the sub-selection of one object field and is plugged into __root
 * through selections(). __root is what AttachmentFImpl.rootField passes on.
 */
package com.obvolin.obvolin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.AttachmentMetaType
import com.obvolin.obvolin.type.AttachmentPreviewType
import com.obvolin.obvolin.type.Date
import com.obvolin.obvolin.type.GraphQLFloat
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.ScheduledEventType
import com.obvolin.obvolin.type.TaskType
import com.obvolin.obvolin.type.UserType

object AttachmentFSelections {
  /**
   * The nested lists come before __root because an object's properties initialize top to bottom,
   * and __root reads them while it is being built.
   */
  private val __previews: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "resolution",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * creator itself is nullable in __root, being UserType without notNull. Inside it, id, fullName
   * and email are non-null, while avatar may be null.
   */
  private val __creator: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fullName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "avatar",
      type = GraphQLString.type
    ).build()
  )

  /**
   * meta is required, but its only selected field, durationSec, may be null.
   */
  private val __meta: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "durationSec",
      type = GraphQLFloat.type
    ).build()
  )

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
   * notNull().list().notNull() on previews means a required list whose entries are each required,
   * [AttachmentPreview!]! in schema terms. task and scheduledEvent are optional and select only
   * their id.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "contentType",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "previews",
      type = AttachmentPreviewType.type.notNull().list().notNull()
    )
    .selections(__previews)
    .build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "creator",
      type = UserType.type
    )
    .selections(__creator)
    .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = Date.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "meta",
      type = AttachmentMetaType.type.notNull()
    )
    .selections(__meta)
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
    .build()
  )
}
