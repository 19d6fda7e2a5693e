/*
 * Parses and writes the taskDeleted subscription event. The layers nest as Data, then TaskDeleted
 * with an optional transaction and a required task, then Task holding only the task's id. Unlike
 * the created event, every layer reads its own fields by name, so no rewinding happens and Task is
 * wrapped with an unbuffered obj(false). Every adapter here writes only name/value pairs and
 * leaves opening and closing the enclosing object to obj() or its caller.
 */
package com.obvolin.obvolin.Task.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Task.TaskDeletedEventsSubscription

object TaskDeletedEventsSubscription_ResponseAdapter {
  object Data : Adapter<TaskDeletedEventsSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf("taskDeleted")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskDeletedEventsSubscription.Data {
      var _taskDeleted: TaskDeletedEventsSubscription.TaskDeleted? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // TaskDeleted.obj() supplies the braces around the nested object that TaskDeleted reads
          // by name.
          0 -> _taskDeleted = TaskDeleted.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing taskDeleted key leaves the value null, so the !! throws a NullPointerException.
      @Suppress("NAME_SHADOWING")
      val taskDeleted = _taskDeleted!!

      return TaskDeletedEventsSubscription.Data(
        taskDeleted = taskDeleted
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaskDeletedEventsSubscription.Data) {
      writer.name("taskDeleted")
      TaskDeleted.obj()
          .toJson(writer, customScalarAdapters, value.taskDeleted)
    }
  }

  object TaskDeleted : Adapter<TaskDeletedEventsSubscription.TaskDeleted> {
    val RESPONSE_NAMES: List<String> = listOf("transaction", "task")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskDeletedEventsSubscription.TaskDeleted {
      var _transaction: String? = null
      var _task: TaskDeletedEventsSubscription.Task? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) matches the default obj() used in toJson below, so reading and writing use
          // the same unbuffered wrapper.
          1 -> _task = Task.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // transaction stays null when its key is absent or holds JSON null, and the event is still
      // accepted.
      @Suppress("NAME_SHADOWING")
      val transaction = _transaction

      // task is required: if its key never arrived, the !! throws before TaskDeleted is built.
      @Suppress("NAME_SHADOWING")
      val task = _task!!

      return TaskDeletedEventsSubscription.TaskDeleted(
        transaction = transaction,
        task = task
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaskDeletedEventsSubscription.TaskDeleted) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
      writer.name("task")
      Task.obj().toJson(writer, customScalarAdapters, value.task)
    }
  }

  object Task : Adapter<TaskDeletedEventsSubscription.Task> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskDeletedEventsSubscription.Task {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read with the non-null StringAdapter. If the key never appears, _id stays null
          // and the !! below throws a NullPointerException.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      @Suppress("NAME_SHADOWING")
      val id = _id!!

      return TaskDeletedEventsSubscription.Task(
        id = id
      )
    }

    /**
     * Writes the single id key. The enclosing braces come from the obj() wrapper in
     * TaskDeleted.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaskDeletedEventsSubscription.Task) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
