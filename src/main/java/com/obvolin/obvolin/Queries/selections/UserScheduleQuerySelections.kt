/*
 * Describes a board query, keyed by the "input" variable, that returns the board's users, tasks
 * and scheduled events. Each element's fields are taken from a fragment: UserFSelections,
 * TaskFSelections or ScheduledEventFSelections. The three fragment wrappers are declared first,
 * __board embeds them and __root embeds __board; that order matters because object properties
 * initialize top to bottom. It selects the same three board fields as
 * UserScheduleDotsQuerySelections, but uses full fragments in place of id-only subtrees.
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
import com.obvolin.obvolin.fragment.selections.UserFSelections
import com.obvolin.obvolin.type.BoardType
import com.obvolin.obvolin.type.ScheduledEventType
import com.obvolin.obvolin.type.TaskType
import com.obvolin.obvolin.type.UserType

object UserScheduleQuerySelections {
  
  /**
   * Each wrapper names one type as both its type condition and its only possible type. That type
   * matches the element type of its list, so the fragment applies to every non-null element.
   */
  private val __users = listOf(
    CompiledFragment.Builder(
          typeCondition = "UserType",
          possibleTypes = listOf("UserType")
        )
          .selections(UserFSelections.__root)
          .build(),
  )
  
  private val __tasks = listOf(
    CompiledFragment.Builder(
          typeCondition = "TaskType",
          possibleTypes = listOf("TaskType")
        )
          .selections(TaskFSelections.__root)
          .build(),
  )
  
  private val __scheduledEvents = listOf(
    CompiledFragment.Builder(
          typeCondition = "ScheduledEventType",
          possibleTypes = listOf("ScheduledEventType")
        )
          .selections(ScheduledEventFSelections.__root)
          .build(),
  )
  
  /**
   * The three lists are non-null but typed with nullable items, so a null entry can appear in
   * users, tasks or scheduledEvents.
   */
  private val __board = listOf(
    CompiledField.Builder(
          name = "users",
          type = UserType.type.list().notNull()
        )
          .selections(__users)
          .build(),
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
  )
  
  /**
   * The board argument is named input and is read from the operation variable "input". The board
   * field is non-null.
   */
  public val __root: List<CompiledSelection> = listOf(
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
          .build(),
  )
}
