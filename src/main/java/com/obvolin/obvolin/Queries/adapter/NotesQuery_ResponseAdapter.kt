/*
 * Reads and writes the response data of NotesQuery. Data handles the "notes" list and hands each
 * element to Note, which reads the whole element through NoteFImpl_ResponseAdapter.NoteF and keeps
 * it as noteF. toJson follows the same path in reverse.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.NotesQuery
import com.obvolin.obvolin.fragment.NoteFImpl_ResponseAdapter

object NotesQuery_ResponseAdapter {
  object Data : Adapter<NotesQuery.Data> {
    val RESPONSE_NAMES = listOf<String>("notes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NotesQuery.Data {
      var _notes: List<NotesQuery.Note>? = null
      // selectName returns 0 for "notes" and -1 once no listed field remains, which ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so Note.fromJson can rewind within it; a repeated
          // "notes" key overwrites the earlier list.
          0 -> _notes = Note.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException if the response had no notes field.
      return NotesQuery.Data(
        notes = _notes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NotesQuery.Data
    ) {
      writer.name("notes")
      Note.obj(true).list().toJson(writer, customScalarAdapters, value.notes)
    }
  }

  object Note : Adapter<NotesQuery.Note> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NotesQuery.Note {
      // rewind() returns the buffered reader to the start of this element so the fragment adapter
      // reads every field from the beginning.
      reader.rewind()
      val noteF = NoteFImpl_ResponseAdapter.NoteF.fromJson(reader, customScalarAdapters)
      return NotesQuery.Note(
        noteF = noteF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NotesQuery.Note
    ) {
      // Only the NoteF fields are written here; the enclosing braces come from obj() in
      // Data.toJson.
      NoteFImpl_ResponseAdapter.NoteF.toJson(writer, customScalarAdapters, value.noteF)
    }
  }
}
