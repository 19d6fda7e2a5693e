/*
 * Reads and writes the JSON response of the restoreNote mutation, whose only field is a non-null
 * boolean. fromJson matches names against RESPONSE_NAMES with selectName, keeps the last
 * restoreNote value seen and builds RestoreNoteMutation.Data; toJson writes that single field back
 * under the same name.
 */
package com.obvolin.obvolin.Note.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Note.RestoreNoteMutation

public object RestoreNoteMutation_ResponseAdapter {
  /**
   * The [Adapter] for the type [RestoreNoteMutation.Data]
   */
  public object Data : Adapter<RestoreNoteMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "restoreNote"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RestoreNoteMutation.Data {
      var _restoreNote: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _restoreNote = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without restoreNote makes the !! throw a NullPointerException rather than yield
      // a default value.
      return RestoreNoteMutation.Data(
        restoreNote = _restoreNote!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RestoreNoteMutation.Data
    ) {
      writer.name("restoreNote")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restoreNote)
    }
  }
}
