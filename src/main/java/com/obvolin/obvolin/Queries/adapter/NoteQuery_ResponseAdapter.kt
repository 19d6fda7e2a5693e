/*
 * Maps the data of a single-note query to NoteQuery.Data and back. Data handles the "note" key,
 * and Note passes the whole object to NoteFImpl_ResponseAdapter.NoteF. Note reads no field itself,
 * so its result is just the fragment's value wrapped in NoteQuery.Note.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Queries.NoteQuery
import com.obvolin.obvolin.fragment.NoteFImpl_ResponseAdapter

object NoteQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  object Data : Adapter<NoteQuery.Data> {
    val RESPONSE_NAMES = listOf<String>("note")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NoteQuery.Data {
      // A missing "note" key leaves this null, and the !! below then throws.
      var _note: NoteQuery.Note? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The object is buffered because Note rewinds it before the fragment adapter reads it.
          0 -> _note = Note.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NoteQuery.Data(
        note = _note!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NoteQuery.Data
    ) {
      writer.name("note")
      Note.obj(true).toJson(writer, customScalarAdapters, value.note)
    }
  }

  /**
   * @nodoc
   */
  object Note : Adapter<NoteQuery.Note> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NoteQuery.Note {
      // No name has been read yet, so the rewind just puts the fragment adapter at the object's
      // first field.
      reader.rewind()
      val noteF = NoteFImpl_ResponseAdapter.NoteF.fromJson(reader, customScalarAdapters)
      return NoteQuery.Note(
        noteF = noteF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NoteQuery.Note
    ) {
      NoteFImpl_ResponseAdapter.NoteF.toJson(writer, customScalarAdapters, value.noteF)
    }
  }
}
