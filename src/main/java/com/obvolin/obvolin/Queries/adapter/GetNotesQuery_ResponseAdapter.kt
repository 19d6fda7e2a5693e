/*
 * Converts the JSON data of a notes query into GetNotesQuery.Data and back. Data reads the "notes"
 * array and passes each element to Note through a buffered object adapter. Note takes __typename,
 * rewinds that buffered object, and lets NoteImpl_ResponseAdapter.Note read the rest of the same
 * object. Writing follows the same path with JsonWriter.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Queries.GetNotesQuery
import com.obvolin.obvolin.fragment.NoteImpl_ResponseAdapter

object GetNotesQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  object Data : Adapter<GetNotesQuery.Data> {
    val RESPONSE_NAMES = listOf<String>("notes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotesQuery.Data {
      // Stays null until the "notes" key is read; if the response lacks that key, the !! below
      // throws a NullPointerException instead of building Data.
      var _notes: List<GetNotesQuery.Note>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so Note can rewind it; an empty array yields an empty
          // list, which passes the !! check.
          0 -> _notes = Note.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetNotesQuery.Data(
        notes = _notes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNotesQuery.Data
    ) {
      writer.name("notes")
      Note.obj(true).list().toJson(writer, customScalarAdapters, value.notes)
    }
  }

  /**
   * @nodoc
   */
  object Note : Adapter<GetNotesQuery.Note> {
    val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotesQuery.Note {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of the buffered object lets the fragment adapter read every field
      // again, __typename included.
      reader.rewind()
      val note = NoteImpl_ResponseAdapter.Note.fromJson(reader, customScalarAdapters)
      return GetNotesQuery.Note(
        __typename = __typename!!,
        note = note
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNotesQuery.Note
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call: the fragment adapter adds its fields to the object
      // that already holds __typename.
      NoteImpl_ResponseAdapter.Note.toJson(writer, customScalarAdapters, value.note)
    }
  }
}
