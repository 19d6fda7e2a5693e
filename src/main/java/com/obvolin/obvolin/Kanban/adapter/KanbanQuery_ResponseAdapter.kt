/*
 * Reads and writes the JSON response of KanbanQuery with Apollo adapters, building the model from
 * a single "kanban" object. Data hands the "kanban" object to Kanban, which splits it into lists
 * of users, tasks and statuses plus one number. Each list element goes to User, Task or Status,
 * and these pass the whole element to the matching fragment adapter and wrap its result. toJson
 * walks the same path in reverse and writes the fields in a fixed order.
 */
package com.obvolin.obvolin.Kanban.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Kanban.KanbanQuery
import com.obvolin.obvolin.fragment.TaskFImpl_ResponseAdapter
import com.obvolin.obvolin.fragment.TaskStatusFImpl_ResponseAdapter
import com.obvolin.obvolin.fragment.UserFImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object KanbanQuery_ResponseAdapter {

  object Data : Adapter<KanbanQuery.Data> {
    /**
     * The position of each name is the index that selectName returns, so it must match the branch
     * numbers in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf("kanban")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KanbanQuery.Data {
      var kanban: KanbanQuery.Kanban? = null
      while (true) {
        // selectName gives the index of the next known key; any other result ends the loop, so the
        // loop runs once per known key in the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> kanban = Kanban.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when no "kanban" key was read, so a response without
      // it fails here instead of yielding a partial model.
      return KanbanQuery.Data(
        kanban = kanban!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KanbanQuery.Data) {
      writer.name("kanban")
      Kanban.obj().toJson(writer, customScalarAdapters, value.kanban)
    }
  }

  object Kanban : Adapter<KanbanQuery.Kanban> {
    /**
     * The order fixes the branch numbers below: for example, a "tasks" key makes selectName return
     * 1, and "totalCompleted" makes it return 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("users", "tasks", "statuses", "totalCompleted")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KanbanQuery.Kanban {
      var users: List<KanbanQuery.User?>? = null
      var tasks: List<KanbanQuery.Task?>? = null
      var statuses: List<KanbanQuery.Status?>? = null
      var totalCompleted: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that User can call rewind and read it from its
          // start; nullable() lets single entries be null, while the list itself must be present.
          0 -> users = User.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          1 -> tasks = Task.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          2 -> statuses = Status.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          3 -> totalCompleted = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required: if any key was missing from the JSON, its variable is still
      // null and the matching !! throws.
      return KanbanQuery.Kanban(
        users = users!!,
        tasks = tasks!!,
        statuses = statuses!!,
        totalCompleted = totalCompleted!!
      )
    }

    /**
     * Only names and values are written here; the wrapping obj() adapter opens and closes the
     * surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KanbanQuery.Kanban) {
      writer.name("users")
      User.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.users)
      writer.name("tasks")
      Task.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.tasks)
      writer.name("statuses")
      Status.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.statuses)
      writer.name("totalCompleted")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.totalCompleted)
    }
  }

  object User : Adapter<KanbanQuery.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KanbanQuery.User {
      // rewind only works because Kanban reads each element through obj(true), which buffers it.
      // It moves the reader back to the element's start so the fragment adapter sees every field.
      reader.rewind()
      val userF = UserFImpl_ResponseAdapter.UserF.fromJson(reader, customScalarAdapters)
      return KanbanQuery.User(
        userF = userF
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KanbanQuery.User) {
      // The fragment adapter writes its fields straight into the current object, with no extra key
      // for the fragment.
      UserFImpl_ResponseAdapter.UserF.toJson(writer, customScalarAdapters, value.userF)
    }
  }

  object Task : Adapter<KanbanQuery.Task> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KanbanQuery.Task {
      // Same rewind-then-delegate step as in User, here for the task fragment.
      reader.rewind()
      val taskF = TaskFImpl_ResponseAdapter.TaskF.fromJson(reader, customScalarAdapters)
      return KanbanQuery.Task(
        taskF = taskF
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KanbanQuery.Task) {
      TaskFImpl_ResponseAdapter.TaskF.toJson(writer, customScalarAdapters, value.taskF)
    }
  }

  object Status : Adapter<KanbanQuery.Status> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KanbanQuery.Status {
      // Status elements are parsed with the task-status fragment, so the model's field is
      // taskStatusF rather than statusF.
      reader.rewind()
      val taskStatusF = TaskStatusFImpl_ResponseAdapter.TaskStatusF.fromJson(reader, customScalarAdapters)
      return KanbanQuery.Status(
        taskStatusF = taskStatusF
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KanbanQuery.Status) {
      TaskStatusFImpl_ResponseAdapter.TaskStatusF.toJson(writer, customScalarAdapters, value.taskStatusF)
    }
  }
}
