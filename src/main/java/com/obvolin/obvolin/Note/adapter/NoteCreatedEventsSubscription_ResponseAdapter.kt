/*
 * Converts the NoteCreatedEvents subscription payload between JSON and Kotlin through three nested
 * adapters. Data wraps noteCreated. NoteCreated holds an optional transaction string and a
 * required note. Note takes all of its content from the NoteF fragment adapter. Because Note
 * rewinds the reader so the fragment can read the whole object, NoteCreated passes it a buffered
 * reader through obj(true). Writing walks the same nesting: each level names its field and hands
 * the value to the adapter below.
 */
package com.obvolin.obvolin.Note.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Note.NoteCreatedEventsSubscription
import com.obvolin.obvolin.fragment.NoteFImpl_ResponseAdapter

object NoteCreatedEventsSubscription_ResponseAdapter {
  object Data : Adapter<NoteCreatedEventsSubscription.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NoteCreatedEventsSubscription.Data {
      var _noteCreated: NoteCreatedEventsSubscription.NoteCreated? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps NoteCreated so that the object's begin and end are handled around it;
          // NoteCreated itself only sees field names.
          0 -> _noteCreated =
              NoteCreated.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NoteCreatedEventsSubscription.Data(
        noteCreated = _noteCreated!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NoteCreatedEventsSubscription.Data
    ) {
      writer.name("noteCreated")
      NoteCreated.obj().toJson(writer, customScalarAdapters,
          value.noteCreated)
    }

    val RESPONSE_NAMES: List<String> = listOf("noteCreated")
  }

  object NoteCreated : Adapter<NoteCreatedEventsSubscription.NoteCreated> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NoteCreatedEventsSubscription.NoteCreated {
      // transaction ends up null both when the JSON holds null and when the field is absent; only
      // note is checked afterwards.
      var _transaction: String? = null
      var _note: NoteCreatedEventsSubscription.Note? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // buffered, since the Note adapter rewinds the reader to read the fragment
          1 -> _note = Note.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing note makes !! throw; a missing transaction is accepted as null.
      return NoteCreatedEventsSubscription.NoteCreated(
        transaction = _transaction,
        note = _note!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NoteCreatedEventsSubscription.NoteCreated
    ) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)

      writer.name("note")
      // Writing uses the same wrapper as reading. Note writes the fragment's fields straight into
      // the object that this wrapper opens.
      Note.obj(true).toJson(writer, customScalarAdapters, value.note)
    }

    /**
     * Index 0 is transaction and index 1 is note, matching the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("transaction", "note")
  }

  object Note : Adapter<NoteCreatedEventsSubscription.Note> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NoteCreatedEventsSubscription.Note {
      // Rewinding goes back to the start of the buffered note object, so the fragment adapter
      // reads every field from the beginning. This relies on the caller having passed obj(true).
      reader.rewind()
      val noteF = NoteFImpl_ResponseAdapter.NoteF.fromJson(reader, customScalarAdapters)
      return NoteCreatedEventsSubscription.Note(
        noteF = noteF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NoteCreatedEventsSubscription.Note
    ) {
      // No field name is written here, so the fragment's fields sit directly inside the note
      // object.
      NoteFImpl_ResponseAdapter.NoteF.toJson(writer, customScalarAdapters, value.noteF)}
  }
}
