/*
 * Parses and writes the taskCreated subscription event in three nested layers. Data holds the
 * taskCreated object, and TaskCreated holds an optional transaction string and a required task.
 * Task has no fields of its own and hands the whole task object to the TaskF fragment adapter.
 * Because that fragment rereads the object from its start, TaskCreated wraps Task with the
 * buffering obj(true), and the rewind in Task depends on it.
 */
package com.obvolin.obvolin.Task.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Task.TaskCreatedEventsSubscription
import com.obvolin.obvolin.fragment.TaskFImpl_ResponseAdapter

object TaskCreatedEventsSubscription_ResponseAdapter {
  object Data : Adapter<TaskCreatedEventsSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf("taskCreated")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskCreatedEventsSubscription.Data {
      var _taskCreated: TaskCreatedEventsSubscription.TaskCreated? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // TaskCreated.obj() opens and closes the nested JSON object around TaskCreated's own
          // name-by-name reading.
          0 -> _taskCreated = TaskCreated.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing taskCreated key leaves the value null, so the !! throws a NullPointerException.
      @Suppress("NAME_SHADOWING")
      val taskCreated = _taskCreated!!

      return TaskCreatedEventsSubscription.Data(
        taskCreated = taskCreated
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaskCreatedEventsSubscription.Data) {
      writer.name("taskCreated")
      TaskCreated.obj()
          .toJson(writer, customScalarAdapters, value.taskCreated)
    }
  }

  object TaskCreated : Adapter<TaskCreatedEventsSubscription.TaskCreated> {
    val RESPONSE_NAMES: List<String> = listOf("transaction", "task")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskCreatedEventsSubscription.TaskCreated {
      var _transaction: String? = null
      var _task: TaskCreatedEventsSubscription.Task? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole task object before Task reads it, and the rewind in
          // Task.fromJson depends on that buffer.
          1 -> _task = Task.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // transaction is nullable: a JSON null or an absent key both leave it null and the event is
      // still built. A missing task, by contrast, makes the !! below throw.
      @Suppress("NAME_SHADOWING")
      val transaction = _transaction

      @Suppress("NAME_SHADOWING")
      val task = _task!!

      return TaskCreatedEventsSubscription.TaskCreated(
        transaction = transaction,
        task = task
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaskCreatedEventsSubscription.TaskCreated) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
      writer.name("task")
      // The same buffered wrapper writes task as a nested object whose fields come entirely from
      // TaskF.
      Task.obj(true).toJson(writer, customScalarAdapters, value.task)
    }
  }

  object Task : Adapter<TaskCreatedEventsSubscription.Task> {
    /**
     * Task reads no keys of its own. All fields of the task object are consumed by TaskF, and the
     * result is wrapped as taskF.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskCreatedEventsSubscription.Task {
      // The fragment reads the same object again from its start
      reader.rewind()
      val taskF = TaskFImpl_ResponseAdapter.TaskF.fromJson(reader, customScalarAdapters)

      return TaskCreatedEventsSubscription.Task(
        taskF = taskF
      )
    }

    /**
     * Because Task adds no keys, its JSON output is exactly what TaskF writes.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaskCreatedEventsSubscription.Task) {
      TaskFImpl_ResponseAdapter.TaskF.toJson(writer, customScalarAdapters, value.taskF)
    }
  }
}
