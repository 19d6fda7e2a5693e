/*
 * Converts a kanban view of a project between JSON and Kotlin, holding only the list of task ids.
 * ProjectKanban reads the tasks array and hands each element to Task, which reads that element's
 * id. toJson writes the same shape back.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

@kotlin.Suppress("REDUNDANT_PROJECTION", "RESERVED_MEMBER_INSIDE_INLINE_CLASS")
public object ProjectKanbanImpl_ResponseAdapter {
  public object ProjectKanban : Adapter<com.obvolin.obvolin.fragment.ProjectKanban> {
    public val RESPONSE_NAMES: List<String> = listOf("tasks")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ProjectKanban {
      var _tasks: List<com.obvolin.obvolin.fragment.ProjectKanban.Task>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Task elements use the plain obj() wrapper because Task parses its own keys and never
          // rewinds.
          0 -> _tasks = Task.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing or null tasks array throws at the !!, while an empty array yields an empty list.
      return com.obvolin.obvolin.fragment.ProjectKanban(
        tasks = _tasks!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.ProjectKanban,
    ) {
      writer.name("tasks")
      Task.obj().list().toJson(writer, customScalarAdapters, value.tasks)
    }
  }

  /**
   * Each task must carry a non-null id, or the !! in fromJson throws.
   */
  public object Task : Adapter<com.obvolin.obvolin.fragment.ProjectKanban.Task> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ProjectKanban.Task {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.obvolin.obvolin.fragment.ProjectKanban.Task(
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.ProjectKanban.Task,
    ) {
      // Writes only the id key, so a task written here reads back through fromJson unchanged.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
