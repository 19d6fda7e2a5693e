/*
 * Reads and writes the TaskQuery response. Data handles the top-level task field, and Task passes
 * the buffered task object to the task fragment adapter. That adapter builds the taskF value that
 * the query's Task wraps.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.TaskQuery
import com.obvolin.obvolin.fragment.TaskFImpl_ResponseAdapter

object TaskQuery_ResponseAdapter {
  object Data: Adapter<TaskQuery.Data> {
    val RESPONSE_NAMES = listOf("task")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskQuery.Data {
      var _task: TaskQuery.Task? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the task object, which Task.fromJson needs before it rewinds; if
          // task never appears, the !! below throws NullPointerException.
          0 -> _task = Task.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TaskQuery.Data(
        task = _task!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaskQuery.Data) {
      writer.name("task")
      Task.obj(true).toJson(writer, customScalarAdapters, value.task)
    }
  }

  object Task: Adapter<TaskQuery.Task> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskQuery.Task {
      // Returns to the first field of the buffered object so the fragment adapter reads every
      // field of task.
      reader.rewind()
      val taskF = TaskFImpl_ResponseAdapter.TaskF.fromJson(reader, customScalarAdapters)
      return TaskQuery.Task(
        taskF = taskF
      )
    }

    /**
     * No field name is written here: the fragment writes its fields into the object opened by the
     * obj(true) wrapper in Data.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaskQuery.Task) {
      TaskFImpl_ResponseAdapter.TaskF.toJson(writer, customScalarAdapters, value.taskF)
    }
  }
}
