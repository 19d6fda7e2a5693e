/*
 * Reads and writes the JSON response of the updateNote mutation, whose only field is a non-null
 * boolean. fromJson matches names against RESPONSE_NAMES with selectName, keeps the last
 * updateNote value seen and builds UpdateNoteMutation.Data; toJson writes that single field back
 * under the same name.
 */
package com.obvolin.obvolin.Note.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Note.UpdateNoteMutation

public object UpdateNoteMutation_ResponseAdapter {
  /**
   * The [Adapter] for the type [UpdateNoteMutation.Data]
   */
  public object Data : Adapter<UpdateNoteMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "updateNote"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateNoteMutation.Data {
      var _updateNote: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateNote = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without updateNote makes the !! throw a NullPointerException rather than yield
      // a default value.
      return UpdateNoteMutation.Data(
        updateNote = _updateNote!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateNoteMutation.Data
    ) {
      writer.name("updateNote")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updateNote)
    }
  }
}
