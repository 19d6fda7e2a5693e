/*
 * Reads and writes TaskStatusF as JSON. fromJson accepts fields in any order by matching each name
 * against RESPONSE_NAMES and keeping the value in a nullable local, then builds the object once
 * the loop ends. toJson writes all six fields in a fixed order. Strings and booleans go through
 * Apollo's built-in adapters, and kind goes through TaskStatusKind_ResponseAdapter. Neither method
 * begins or ends a JSON object, so the caller must do that.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.TaskStatusKind
import com.obvolin.obvolin.type.adapter.TaskStatusKind_ResponseAdapter

object TaskStatusFImpl_ResponseAdapter {
  object TaskStatusF : Adapter<com.obvolin.obvolin.fragment.TaskStatusF> {
    /**
     * Each name's position in this list is its branch number in fromJson's when, so reordering the
     * list changes which local receives each value.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "color", "deletable", "draggable", "kind")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TaskStatusF {
      var id: String? = null
      var name: String? = null
      var color: String? = null
      var deletable: Boolean? = null
      var draggable: Boolean? = null
      var kind: TaskStatusKind? = null
      while (true) {
        // selectName gives the index of the next field name in RESPONSE_NAMES, so "color" gives 2;
        // any result outside 0..5 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> deletable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> draggable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> kind = TaskStatusKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field missing from the JSON leaves its local null, so its !! throws instead of building
      // a partial object; a repeated field keeps its last value.
      return com.obvolin.obvolin.fragment.TaskStatusF(
        id = id!!,
        name = name!!,
        color = color!!,
        deletable = deletable!!,
        draggable = draggable!!,
        kind = kind!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.TaskStatusF
    ) {
      // These names match RESPONSE_NAMES, so fromJson can read back what toJson writes.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("color")
      StringAdapter.toJson(writer, customScalarAdapters, value.color)

      writer.name("deletable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deletable)

      writer.name("draggable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.draggable)

      writer.name("kind")
      TaskStatusKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }
}
