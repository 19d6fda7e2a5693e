/*
 * Converts the JSON data object of DeleteNoteMutation to and from its Kotlin class; its single
 * field is the Boolean deleteNote.
 */
package com.obvolin.obvolin.Note.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Note.DeleteNoteMutation

object DeleteNoteMutation_ResponseAdapter {
  object Data : Adapter<DeleteNoteMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteNoteMutation.Data {
      var _deleteNote: Boolean? = null
      // Fields are read until selectName gives an index other than 0, which is deleteNote's slot
      // in RESPONSE_NAMES.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteNote = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response missing deleteNote leaves the variable null, and the !! then throws rather than
      // guessing a value.
      return DeleteNoteMutation.Data(
        deleteNote = _deleteNote!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteNoteMutation.Data
    ) {
      writer.name("deleteNote")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteNote)
    }

    /**
     * The position in this list is what the when branch above compares against.
     */
    val RESPONSE_NAMES: List<String> = listOf("deleteNote")
  }
}
