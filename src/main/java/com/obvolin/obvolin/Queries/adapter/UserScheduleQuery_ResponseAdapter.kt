/*
 * Converts the JSON response of the user schedule query into UserScheduleQuery objects and writes
 * those objects back as JSON. Data reads the single "board" key and hands it to Board. Board reads
 * three arrays and parses each element with Task, User or ScheduledEvent. Each element is read
 * through a buffered obj(true) wrapper, so its adapter can rewind to the start of that object. It
 * then passes the whole object to the matching fragment adapter.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.UserScheduleQuery
import com.obvolin.obvolin.fragment.ScheduledEventFImpl_ResponseAdapter
import com.obvolin.obvolin.fragment.TaskFImpl_ResponseAdapter
import com.obvolin.obvolin.fragment.UserFImpl_ResponseAdapter

object UserScheduleQuery_ResponseAdapter {

  object Data : Adapter<UserScheduleQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("board")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserScheduleQuery.Data {
      // The loop reads keys until selectName returns an index not handled below. If "board" is
      // missing, _board stays null and the !! at the return throws.
      var _board: UserScheduleQuery.Board? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This uses plain obj() without buffering, because Board reads its own fields in one
          // pass and never rewinds.
          0 -> _board = Board.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserScheduleQuery.Data(
        board = _board!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserScheduleQuery.Data
    ) {
      writer.name("board")
      Board.obj().toJson(writer, customScalarAdapters, value.board)
    }
  }

  object Board : Adapter<UserScheduleQuery.Board> {
    /**
     * Each name's index in this list selects a branch of the when below. Reordering the list
     * without reordering the branches would route arrays to the wrong adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("users", "tasks", "scheduledEvents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserScheduleQuery.Board {
      var _users: List<UserScheduleQuery.User?>? = null
      var _tasks: List<UserScheduleQuery.Task?>? = null
      var _scheduledEvents: List<UserScheduleQuery.ScheduledEvent?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() passes null array entries through. For example, [u1, null] gives a two-item
          // list whose second item is null. obj(true) buffers each non-null element so User can
          // rewind it.
          0 -> _users = User.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          1 -> _tasks = Task.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          2 -> _scheduledEvents = ScheduledEvent.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three arrays are required. If any key is absent, its !! throws instead of building a
      // partial Board.
      return UserScheduleQuery.Board(
        users = _users!!,
        tasks = _tasks!!,
        scheduledEvents = _scheduledEvents!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserScheduleQuery.Board
    ) {
      // Each array is written under its own key through the same wrapped adapter used for reading,
      // so the output has the shape that fromJson accepts.
      writer.name("users")
      User.obj(true).nullable().list().toJson(writer,
          customScalarAdapters, value.users)
      writer.name("tasks")
      Task.obj(true).nullable().list().toJson(writer,
          customScalarAdapters, value.tasks)
      writer.name("scheduledEvents")
      ScheduledEvent.obj(true).nullable().list().toJson(writer,
          customScalarAdapters, value.scheduledEvents)
    }
  }

  object Task : Adapter<UserScheduleQuery.Task> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserScheduleQuery.Task {
      // rewind returns to the start of the buffered object, so the fragment adapter sees every
      // field. This works only because Board reads each element with obj(true).
      reader.rewind()
      return UserScheduleQuery.Task(
        taskF = TaskFImpl_ResponseAdapter.TaskF.fromJson(reader, customScalarAdapters)
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserScheduleQuery.Task
    ) {
      // Output goes straight to the fragment adapter, so the task's fields land in the object
      // opened by the obj wrapper with no extra key.
      TaskFImpl_ResponseAdapter.TaskF.toJson(writer, customScalarAdapters, value.taskF)
    }
  }

  object User : Adapter<UserScheduleQuery.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserScheduleQuery.User {
      // This uses the same rewind-then-delegate pattern as Task and relies on the same buffering
      // by Board.
      reader.rewind()
      return UserScheduleQuery.User(
        userF = UserFImpl_ResponseAdapter.UserF.fromJson(reader, customScalarAdapters)
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserScheduleQuery.User
    ) {
      UserFImpl_ResponseAdapter.UserF.toJson(writer, customScalarAdapters, value.userF)
    }
  }

  object ScheduledEvent : Adapter<UserScheduleQuery.ScheduledEvent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserScheduleQuery.ScheduledEvent {
      // This rewinds the buffered element so the ScheduledEventF adapter reads the event object
      // from its first field.
      reader.rewind()
      return UserScheduleQuery.ScheduledEvent(
        scheduledEventF = ScheduledEventFImpl_ResponseAdapter.ScheduledEventF.fromJson(reader,
            customScalarAdapters)
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserScheduleQuery.ScheduledEvent
    ) {
      ScheduledEventFImpl_ResponseAdapter.ScheduledEventF.toJson(writer, customScalarAdapters,
          value.scheduledEventF)
    }
  }
}
