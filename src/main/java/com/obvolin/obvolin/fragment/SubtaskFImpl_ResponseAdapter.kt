/*
 * Converts SubtaskF fragment data to and from JSON with Apollo's JsonReader and JsonWriter. The
 * SubtaskF adapter matches each incoming field name against RESPONSE_NAMES and hands its value to
 * a per-field adapter: status goes to SubtaskStatus_ResponseAdapter and assignee to the nested
 * Assignee adapter. Assignee has no fields of its own. It rewinds to the start of the assignee
 * object and lets UserF's adapter read it, and when writing it lets that adapter emit the user
 * fields.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.type.SubtaskStatus
import com.obvolin.obvolin.type.adapter.SubtaskStatus_ResponseAdapter

object SubtaskFImpl_ResponseAdapter {
  object SubtaskF : Adapter<com.obvolin.obvolin.fragment.SubtaskF> {
    /**
     * The index order here must match the branches in fromJson, so selectName yields 0 for id and
     * 3 for assignee.
     */
    val RESPONSE_NAMES = listOf(
      "id",
      "status",
      "title",
      "assignee"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.SubtaskF {
      var id: kotlin.String? = null
      var status: SubtaskStatus? = null
      var title: kotlin.String? = null
      var assignee: com.obvolin.obvolin.fragment.SubtaskF.Assignee? = null
      // Fields may arrive in any order, and the loop ends on any result outside 0 to 3.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = SubtaskStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Passing true to obj buffers the object so that Assignee.fromJson can rewind it, and
          // nullable turns a JSON null into a null assignee.
          3 -> assignee = Assignee.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If id, status or title never arrived, its !! throws NullPointerException and the parse
      // fails; only assignee may stay null.
      return com.obvolin.obvolin.fragment.SubtaskF(
        id = id!!,
        status = status!!,
        title = title!!,
        assignee = assignee
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.SubtaskF
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      SubtaskStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("assignee")
      Assignee.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.assignee)
    }
  }

  object Assignee : Adapter<com.obvolin.obvolin.fragment.SubtaskF.Assignee> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.SubtaskF.Assignee {
      reader.rewind()
      val userF = UserFImpl_ResponseAdapter.UserF.fromJson(reader, customScalarAdapters)
      return com.obvolin.obvolin.fragment.SubtaskF.Assignee(
        userF = userF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.SubtaskF.Assignee
    ) {
      UserFImpl_ResponseAdapter.UserF.toJson(writer, customScalarAdapters, value.userF)
    }
  }
}
