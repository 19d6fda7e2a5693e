/*
 * Converts ColorTypeF to and from JSON object fields, in the same way as the ChildSchemaF adapter.
 * fromJson collects title, color and the two Boolean flags in any order, then requires all four.
 * toJson writes them back in a fixed order without opening or closing the object.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ColorTypeFImpl_ResponseAdapter {
  object ColorTypeF : Adapter<com.obvolin.obvolin.fragment.ColorTypeF> {
    /**
     * The indices in this list drive the when branches, so reordering the list alone would send
     * each value to the wrong adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "color",
      "useTask",
      "useEvent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.ColorTypeF {
      var _title: String? = null
      var _color: String? = null
      var _useTask: Boolean? = null
      var _useEvent: Boolean? = null
      // The loop ends only when selectName yields an index outside 0 to 3.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _color = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _useTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _useEvent = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If useTask or useEvent is missing, the !! throws; there is no default of false.
      return com.obvolin.obvolin.fragment.ColorTypeF(
        title = _title!!,
        color = _color!!,
        useTask = _useTask!!,
        useEvent = _useEvent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.ColorTypeF
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("color")
      StringAdapter.toJson(writer, customScalarAdapters, value.color)

      writer.name("useTask")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.useTask)

      writer.name("useEvent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.useEvent)
    }
  }
}
