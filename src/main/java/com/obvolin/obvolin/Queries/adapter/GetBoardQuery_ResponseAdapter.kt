/*
 * Converts the JSON response of GetBoardQuery into a tree of Board, Task, Timeblock,
 * ScheduledEvent and User objects, and back. Data reads the required board. Board reads three
 * required lists whose elements may be null, and each element adapter rewinds its buffered JSON
 * object and passes it to a fragment adapter. Task also reads a field itself: it takes timeblocks
 * first, then rewinds so TaskF reads the same object from its start, so both values come from one
 * JSON object. Writing follows the same tree, with fragment fields written inline into the
 * enclosing object.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.GetBoardQuery
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.fragment.ScheduledEventFImpl_ResponseAdapter
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TaskFImpl_ResponseAdapter
import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.fragment.TimeblockFImpl_ResponseAdapter
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.fragment.UserFImpl_ResponseAdapter

object GetBoardQuery_ResponseAdapter {
  object Data : Adapter<GetBoardQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "board"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBoardQuery.Data {
      var _board: GetBoardQuery.Board? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // board is required, so a missing one fails at the !! below.
          0 -> _board = Board.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBoardQuery.Data(
        board = _board!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBoardQuery.Data
    ) {
      writer.name("board")
      Board.obj().toJson(writer, customScalarAdapters, value.board)
    }
  }

  object Board : Adapter<GetBoardQuery.Board> {
    /**
     * Positions here are the indices matched by the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "tasks",
      "scheduledEvents",
      "users"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBoardQuery.Board {
      var _tasks: List<GetBoardQuery.Task?>? = null
      var _scheduledEvents: List<GetBoardQuery.ScheduledEvent?>? = null
      var _users: List<GetBoardQuery.User?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each list is itself required, but its elements go through nullable(), so a JSON null
          // inside the list becomes a null entry. obj(true) buffers each non-null element so its
          // adapter can rewind it.
          0 -> _tasks = Task.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          1 -> _scheduledEvents = ScheduledEvent.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          2 -> _users = User.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If any of the three lists is missing, the !! throws. An empty list is accepted as is.
      return GetBoardQuery.Board(
        tasks = _tasks!!,
        scheduledEvents = _scheduledEvents!!,
        users = _users!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBoardQuery.Board
    ) {
      writer.name("tasks")
      // Writing uses the same adapter chain as reading, so null entries in the list are written
      // back as JSON nulls.
      Task.obj(true).nullable().list().toJson(writer,
          customScalarAdapters, value.tasks)
      writer.name("scheduledEvents")
      ScheduledEvent.obj(true).nullable().list().toJson(writer,
          customScalarAdapters, value.scheduledEvents)
      writer.name("users")
      User.obj(true).nullable().list().toJson(writer,
          customScalarAdapters, value.users)
    }
  }

  object Task : Adapter<GetBoardQuery.Task> {
    val RESPONSE_NAMES: List<String> = listOf(
      "timeblocks"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBoardQuery.Task {
      // Timeblock elements are not nullable, unlike the elements of the Board lists.
      var _timeblocks: List<GetBoardQuery.Timeblock>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only timeblocks is read here, and the loop stops at the first result that isn't 0.
          0 -> _timeblocks = Timeblock.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the buffered object again from its start
      reader.rewind()
      // This must run after the loop and the rewind. Without the rewind, the fragment would start
      // at the end of the object the loop already walked.
      val _rootField: TaskF = TaskFImpl_ResponseAdapter.TaskF.fromJson(reader, customScalarAdapters)
      // Combines the query-level timeblocks with the fragment result. A missing timeblocks fails
      // at the !!.
      return GetBoardQuery.Task(
        timeblocks = _timeblocks!!,
        taskF = _rootField
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBoardQuery.Task
    ) {
      writer.name("timeblocks")
      Timeblock.obj(true).list().toJson(writer, customScalarAdapters,
          value.timeblocks)
      // The fragment's fields go into the same object right after timeblocks, with no name of
      // their own.
      TaskFImpl_ResponseAdapter.TaskF.toJson(writer, customScalarAdapters, value.taskF)
    }
  }

  object Timeblock : Adapter<GetBoardQuery.Timeblock> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBoardQuery.Timeblock {
      // The fragment reads the buffered object again from its start
      reader.rewind()
      // Timeblock reads no fields itself, so the fragment receives the full object.
      val _rootField: TimeblockF = TimeblockFImpl_ResponseAdapter.TimeblockF.fromJson(reader, customScalarAdapters)
      return GetBoardQuery.Timeblock(
        timeblockF = _rootField
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBoardQuery.Timeblock
    ) {
      // Writes inline into the object opened by the obj(true) wrapper in the Task adapter.
      TimeblockFImpl_ResponseAdapter.TimeblockF.toJson(writer, customScalarAdapters,
          value.timeblockF)
    }
  }

  object ScheduledEvent : Adapter<GetBoardQuery.ScheduledEvent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBoardQuery.ScheduledEvent {
      // The fragment reads the buffered object again from its start
      reader.rewind()
      // As with Timeblock, every field of the element comes from the fragment adapter.
      val _rootField: ScheduledEventF = ScheduledEventFImpl_ResponseAdapter.ScheduledEventF.fromJson(reader,
          customScalarAdapters)
      return GetBoardQuery.ScheduledEvent(
        scheduledEventF = _rootField
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBoardQuery.ScheduledEvent
    ) {
      ScheduledEventFImpl_ResponseAdapter.ScheduledEventF.toJson(writer, customScalarAdapters,
          value.scheduledEventF)
    }
  }

  object User : Adapter<GetBoardQuery.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBoardQuery.User {
      // The fragment reads the buffered object again from its start
      reader.rewind()
      // As with Timeblock, every field of the element comes from the fragment adapter.
      val _rootField: UserF = UserFImpl_ResponseAdapter.UserF.fromJson(reader, customScalarAdapters)
      return GetBoardQuery.User(
        userF = _rootField
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBoardQuery.User
    ) {
      // Writes inline into the object opened by the obj(true) wrapper in the Board adapter.
      UserFImpl_ResponseAdapter.UserF.toJson(writer, customScalarAdapters, value.userF)
    }
  }
}
