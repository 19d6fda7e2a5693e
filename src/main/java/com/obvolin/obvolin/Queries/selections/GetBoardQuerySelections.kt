/*
 * Describes the board query as nested compiled selections. The board field, chosen by the input
 * variable, holds lists of tasks, scheduled events and users, and tasks in turn hold timeblocks.
 * Each object's subfields come from a fragment selection list such as TaskFSelections.__root. That
 * list is attached through a CompiledFragment whose type condition names the object type. The
 * private lists are declared ahead of the lists that nest them, matching the object's
 * top-to-bottom initialisation.
 */
package com.obvolin.obvolin.Queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.ScheduledEventFSelections
import com.obvolin.obvolin.fragment.selections.TaskFSelections
import com.obvolin.obvolin.fragment.selections.TimeblockFSelections
import com.obvolin.obvolin.fragment.selections.UserFSelections
import com.obvolin.obvolin.type.BoardType
import com.obvolin.obvolin.type.ScheduledEventType
import com.obvolin.obvolin.type.TaskType
import com.obvolin.obvolin.type.TimeblockType
import com.obvolin.obvolin.type.UserType

object GetBoardQuerySelections {
  private val __timeblocks: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "TimeblockType",
      possibleTypes = listOf("TimeblockType")
    )
    .selections(TimeblockFSelections.__root)
    .build()
  )

  /**
   * Besides the TaskF fragment, tasks request timeblocks directly;
   * TimeblockType.type.notNull().list().notNull() reads as [TimeblockType!]!, a required list with
   * non-null items.
   */
  private val __tasks: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "TaskType",
      possibleTypes = listOf("TaskType")
    )
    .selections(TaskFSelections.__root)
    .build(),
    CompiledField.Builder(
      name = "timeblocks",
      type = TimeblockType.type.notNull().list().notNull()
    )
    .selections(__timeblocks)
    .build()
  )

  private val __scheduledEvents: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "ScheduledEventType",
      possibleTypes = listOf("ScheduledEventType")
    )
    .selections(ScheduledEventFSelections.__root)
    .build()
  )

  private val __users: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "UserType",
      possibleTypes = listOf("UserType")
    )
    .selections(UserFSelections.__root)
    .build()
  )

  /**
   * These three fields use list().notNull() with no inner notNull(), giving [TaskType]! and so on.
   * Each list is required, but its entries may be null, unlike timeblocks.
   */
  private val __board: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tasks",
      type = TaskType.type.list().notNull()
    )
    .selections(__tasks)
    .build(),
    CompiledField.Builder(
      name = "scheduledEvents",
      type = ScheduledEventType.type.list().notNull()
    )
    .selections(__scheduledEvents)
    .build(),
    CompiledField.Builder(
      name = "users",
      type = UserType.type.list().notNull()
    )
    .selections(__users)
    .build()
  )

  /**
   * board is non-null and takes its one argument from the operation variable input.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "board",
      type = BoardType.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .selections(__board)
    .build()
  )
}
