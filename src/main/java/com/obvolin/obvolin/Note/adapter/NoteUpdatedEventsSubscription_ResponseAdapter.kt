/*
 * Converts the JSON payload of the noteUpdated subscription event into
 * NoteUpdatedEventsSubscription model objects and back, using Apollo adapters. Data reads the
 * noteUpdated field and passes its object to NoteUpdated. NoteUpdated reads the nullable
 * transaction string and the note object, and Note hands all of the note's fields to the NoteF
 * fragment adapter. Note must be called through obj(true), because it rewinds the reader and that
 * needs the object buffered first. Serialisation follows the same nesting, writing each field name
 * before its value.
 */
package com.obvolin.obvolin.Note.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Note.NoteUpdatedEventsSubscription
import com.obvolin.obvolin.fragment.NoteFImpl_ResponseAdapter

public object NoteUpdatedEventsSubscription_ResponseAdapter {
  /**
   * The [Adapter] for the type [NoteUpdatedEventsSubscription.Data]
   */
  public object Data : Adapter<NoteUpdatedEventsSubscription.Data> {
    /**
     * Positions in this list are the values reader.selectName returns, so index 0 selects the
     * noteUpdated branch in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "noteUpdated"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NoteUpdatedEventsSubscription.Data {
      var _noteUpdated: NoteUpdatedEventsSubscription.NoteUpdated? = null
      // Reads names until selectName gives a result other than a listed index; a field seen twice
      // simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _noteUpdated = NoteUpdated.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If noteUpdated never appeared, the !! throws a NullPointerException instead of building
      // Data.
      return NoteUpdatedEventsSubscription.Data(
        noteUpdated = _noteUpdated!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NoteUpdatedEventsSubscription.Data
    ) {
      writer.name("noteUpdated")
      // obj() wraps the nested adapter so its value is written between begin and end object
      // markers.
      NoteUpdated.obj().toJson(writer, customScalarAdapters, value.noteUpdated)
    }
  }

  /**
   * The [Adapter] for the type [NoteUpdatedEventsSubscription.NoteUpdated]
   */
  public object NoteUpdated : Adapter<NoteUpdatedEventsSubscription.NoteUpdated> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "transaction",
      "note"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NoteUpdatedEventsSubscription.NoteUpdated {
      var _transaction: String? = null
      var _note: NoteUpdatedEventsSubscription.Note? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole note object before Note.fromJson runs, which is what
          // allows that method to rewind it.
          1 -> _note = Note.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // transaction may stay null when absent, but a missing note makes the !! throw.
      return NoteUpdatedEventsSubscription.NoteUpdated(
        transaction = _transaction,
        note = _note!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NoteUpdatedEventsSubscription.NoteUpdated
    ) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)

      writer.name("note")
      Note.obj(true).toJson(writer, customScalarAdapters, value.note)
    }
  }

  /**
   * The [Adapter] for the type [NoteUpdatedEventsSubscription.Note]; the buffered object is
   * rewound and read again through the NoteF fragment adapter.
   */
  public object Note : Adapter<NoteUpdatedEventsSubscription.Note> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NoteUpdatedEventsSubscription.Note {
      // Rewinding returns to the start of the buffered object so NoteF reads every field of it;
      // this relies on the buffered reader that obj(true) supplies.
      reader.rewind()
      val noteF = NoteFImpl_ResponseAdapter.NoteF.fromJson(reader, customScalarAdapters)
      return NoteUpdatedEventsSubscription.Note(
        noteF
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NoteUpdatedEventsSubscription.Note
    ) {
      // No object markers are written here; the obj(true) wrapper used by the caller adds them.
      NoteFImpl_ResponseAdapter.NoteF.toJson(writer, customScalarAdapters, value.noteF)
    }
  }
}
