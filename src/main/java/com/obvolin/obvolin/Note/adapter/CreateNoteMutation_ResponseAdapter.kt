/*
 * Reads and writes the JSON data object of CreateNoteMutation, whose only field is the Boolean
 * createNote.
 */
package com.obvolin.obvolin.Note.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Note.CreateNoteMutation

object CreateNoteMutation_ResponseAdapter {
  object Data : Adapter<CreateNoteMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateNoteMutation.Data {
      var _createNote: Boolean? = null
      // The loop stops as soon as selectName returns anything other than 0, the position of
      // createNote in RESPONSE_NAMES.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _createNote = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If createNote never arrived, the !! throws here, so an incomplete response fails instead
      // of defaulting to false.
      return CreateNoteMutation.Data(
        createNote = _createNote!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateNoteMutation.Data
    ) {
      writer.name("createNote")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.createNote)
    }

    /**
     * The order of this list fixes the index matched in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("createNote")
  }
}
