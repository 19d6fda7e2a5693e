/*
 * Defines an Apollo GraphQL query that takes a single BoardInput variable and maps the response
 * into the nested data classes below. Apollo writes the variables through serializeVariables,
 * sends the operation by its document or id, and parses the returned JSON with the adapter from
 * adapter() into Data.
 */
package com.obvolin.obvolin.Queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Queries.selections.UserScheduleDotsQuerySelections
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.type.BoardInput

/**
 * Fetches a board's users, its tasks with their timeblocks and assignees, and its scheduled events
 * with their participants.
 */
data class UserScheduleDotsQuery(
  val input: BoardInput
) : Query<UserScheduleDotsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = com.obvolin.obvolin.Queries.adapter.UserScheduleDotsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the compiled selection tree rooted at the Query type, so it must stay in step with the
   * fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
  		"data", 
  		type = com.obvolin.obvolin.type.Query.type
  	)
  	.selections(UserScheduleDotsQuerySelections.__root)
  	.build()

  /**
   * Writes the `input` property as the `$input` variable the document declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = com.obvolin.obvolin.Queries.adapter.UserScheduleDotsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val board: Board,
  ) : Query.Data

  data class Board(
    val users: List<User?>,
    val tasks: List<Task?>,
    val scheduledEvents: List<ScheduledEvent?>,
  )

  /**
   * Wraps the UserF fragment, so user fields are read through userF rather than directly.
   */
  data class User(
    val userF: UserF,
  )

  data class Task(
    val id: String,
    val timeblocks: List<Timeblock>,
  )

  /**
   * startAt is typed Any?, so callers must check or cast its runtime type before use.
   */
  data class Timeblock(
    val id: String,
    val startAt: Any?,
    val assignee: Assignee?,
  )

  data class Assignee(
    val id: String,
  )

  data class ScheduledEvent(
    val id: String,
    val startAt: Any?,
    val participants: List<Participant>,
  )

  data class Participant(
    val id: String,
    val user: User1,
  )

  /**
   * Separate from User because this selection asks only for id, not the UserF fragment.
   */
  data class User1(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String = "d6f5165426c66750c44488df3b6dac716319642f2ef0b7047799bbfac2b679aa"

    /**
     * The dollar signs are escaped so `$input` reaches the server literally, not as a Kotlin
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query UserScheduleDots(\$input: BoardInput!) { board(input: \$input) { users { ...UserF } tasks { id timeblocks { id startAt assignee { id } } } scheduledEvents { id startAt participants { id user { id } } } } }  fragment UserF on UserType { id fullName email avatar }"

    const val OPERATION_NAME: String = "UserScheduleDots"
  }
}
