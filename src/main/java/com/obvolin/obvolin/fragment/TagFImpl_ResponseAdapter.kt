/*
 * Converts TagF fragment data to and from JSON with Apollo's JsonReader and JsonWriter. The TagF
 * adapter reads id, name and workspace by name in any order. It passes workspace to the nested
 * Workspace adapter, which obj wraps and which reads an object holding only an id. Every field is
 * required, so reading fails if any of them is absent. Writing emits the fields in the same order
 * as RESPONSE_NAMES.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object TagFImpl_ResponseAdapter {
  object TagF : Adapter<com.obvolin.obvolin.fragment.TagF> {
    val RESPONSE_NAMES = listOf(
      "id",
      "name",
      "workspace"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.TagF {
      var id: kotlin.String? = null
      var name: kotlin.String? = null
      var workspace: com.obvolin.obvolin.fragment.TagF.Workspace? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the assignee in SubtaskF, workspace is not nullable and obj is called without
          // buffering, since Workspace reads its own fields instead of rewinding.
          2 -> workspace = Workspace.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id, name or workspace makes the matching !! throw NullPointerException.
      return com.obvolin.obvolin.fragment.TagF(
        id = id!!,
        name = name!!,
        workspace = workspace!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.TagF
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("workspace")
      Workspace.obj().toJson(writer, customScalarAdapters, value.workspace)
    }
  }

  object Workspace : Adapter<com.obvolin.obvolin.fragment.TagF.Workspace> {
    val RESPONSE_NAMES = listOf(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.TagF.Workspace {
      var id: kotlin.String? = null
      // The loop leaves on any result other than 0, the index of id.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.TagF.Workspace(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.TagF.Workspace
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
