/*
 * Converts the JSON payload of TaskUpdatedEventsSubscription into nested objects and back. Data
 * holds one required taskUpdated object, and TaskUpdated holds a nullable transaction string and a
 * required task. Task has no fields of its own and hands all of its contents to the TaskF fragment
 * adapter. Reading runs from Data to TaskUpdated through obj(), then to Task through obj(true),
 * which buffers the task object so that the fragment adapter can rewind over it.
 */
package com.obvolin.obvolin.Task.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Task.TaskUpdatedEventsSubscription
import com.obvolin.obvolin.fragment.TaskFImpl_ResponseAdapter

object TaskUpdatedEventsSubscription_ResponseAdapter {
  object Data : Adapter<TaskUpdatedEventsSubscription.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TaskUpdatedEventsSubscription.Data {
      // This stays null if the key is missing, so the !! below throws instead of building a Data
      // without an update.
      var taskUpdated: TaskUpdatedEventsSubscription.TaskUpdated? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> taskUpdated =
              TaskUpdated.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TaskUpdatedEventsSubscription.Data(
        taskUpdated = taskUpdated!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TaskUpdatedEventsSubscription.Data
    ) {
      writer.name("taskUpdated")
      TaskUpdated.obj().toJson(writer, customScalarAdapters,
          value.taskUpdated)
    }

    val RESPONSE_NAMES = listOf("taskUpdated")
  }

  object TaskUpdated : Adapter<TaskUpdatedEventsSubscription.TaskUpdated> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TaskUpdatedEventsSubscription.TaskUpdated {
      var transaction: String? = null
      var task: TaskUpdatedEventsSubscription.Task? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // transaction is nullable, so a JSON null and a missing key both leave it null, and no
          // check follows.
          0 -> transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the task object before Task.fromJson runs, and the rewind call
          // inside Task.fromJson relies on that buffer.
          1 -> task = Task.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TaskUpdatedEventsSubscription.TaskUpdated(
        transaction = transaction,
        task = task!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TaskUpdatedEventsSubscription.TaskUpdated
    ) {
      // The transaction key is always written, even when its value is null.
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
      writer.name("task")
      Task.obj(true).toJson(writer, customScalarAdapters, value.task)
    }

    val RESPONSE_NAMES = listOf("transaction", "task")
  }

  object Task : Adapter<TaskUpdatedEventsSubscription.Task> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TaskUpdatedEventsSubscription.Task {
      // The fragment adapter reads the buffered object again from its start
      reader.rewind()
      val taskF = TaskFImpl_ResponseAdapter.TaskF.fromJson(reader, customScalarAdapters)
      return TaskUpdatedEventsSubscription.Task(
        taskF = taskF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TaskUpdatedEventsSubscription.Task
    ) {
      // The fragment adapter writes every task field straight into the object that obj(true)
      // opened around this call.
      TaskFImpl_ResponseAdapter.TaskF.toJson(writer, customScalarAdapters, value.taskF)
    }
  }
}
