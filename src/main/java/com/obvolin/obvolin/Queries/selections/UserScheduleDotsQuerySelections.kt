/*
 * Describes a board query driven by a single "input" variable, asking for the board's users, tasks
 * and scheduled events. Users get the full UserFSelections fragment. Tasks and events are trimmed
 * to ids, start times and the ids of the people attached to them: task timeblocks with their
 * assignee, and event participants with their user. Each private list is declared before any list
 * that embeds it, since object properties initialize in source order. __root, declared last,
 * reaches all of them through __board.
 */
package com.obvolin.obvolin.Queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.UserFSelections
import com.obvolin.obvolin.type.BoardType
import com.obvolin.obvolin.type.Date
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.ScheduledEventParticipantType
import com.obvolin.obvolin.type.ScheduledEventType
import com.obvolin.obvolin.type.TaskType
import com.obvolin.obvolin.type.TimeblockType
import com.obvolin.obvolin.type.UserType

object UserScheduleDotsQuerySelections {
  
  private val __users = listOf(
    CompiledFragment.Builder(
          typeCondition = "UserType",
          possibleTypes = listOf("UserType")
        )
          .selections(UserFSelections.__root)
          .build(),
  )
  
  /**
   * Only the assignee's id is selected. The assignee field itself is nullable.
   */
  private val __assignee = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
          .build(),
  )
  
  /**
   * The timeblock id is typed as a non-null String rather than ID, unlike the other ids here.
   * startAt and assignee are nullable, so a timeblock may lack either.
   */
  private val __timeblocks = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
        )
          .build(),
    CompiledField.Builder(
          name = "startAt",
          type = Date.type
        )
          .build(),
    CompiledField.Builder(
          name = "assignee",
          type = UserType.type
        )
          .selections(__assignee)
          .build(),
  )
  
  /**
   * Each task contributes its id and a timeblocks list in which neither the list nor its entries
   * may be null.
   */
  private val __tasks = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
          .build(),
    CompiledField.Builder(
          name = "timeblocks",
          type = TimeblockType.type.notNull().list().notNull()
        )
          .selections(__timeblocks)
          .build(),
  )
  
  private val __user = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
          .build(),
  )
  
  /**
   * Event participants carry only their own id and the id of their user, which is selected through
   * __user.
   */
  private val __participants = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
          .build(),
    CompiledField.Builder(
          name = "user",
          type = UserType.type.notNull()
        )
          .selections(__user)
          .build(),
  )
  
  /**
   * startAt uses the Date scalar and may be null. participants is
   * [ScheduledEventParticipantType!]!.
   */
  private val __scheduledEvents = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
          .build(),
    CompiledField.Builder(
          name = "startAt",
          type = Date.type
        )
          .build(),
    CompiledField.Builder(
          name = "participants",
          type = ScheduledEventParticipantType.type.notNull().list().notNull()
        )
          .selections(__participants)
          .build(),
  )
  
  /**
   * All three board lists are typed list().notNull(): each list is non-null, but its items may be
   * null. The inner timeblocks and participants lists differ, because their items are non-null
   * too.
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
   * board takes a single argument, input, bound to the operation variable of the same name. The
   * board itself is non-null.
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
