/*
 * Converts the NoteDeletedEvents subscription payload between JSON and Kotlin through three nested
 * adapters: Data, then NoteDeleted, then Note. NoteDeleted carries an optional transaction string
 * and a required note. Unlike the created event, the deleted note holds only its id string. That
 * id is read with the same plain field loop as the outer levels, with no buffering, rewinding or
 * fragment. Each fromJson requires its non-null fields and throws through !! when one is missing.
 */
package com.obvolin.obvolin.Note.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Note.NoteDeletedEventsSubscription

object NoteDeletedEventsSubscription_ResponseAdapter {
  object Data : Adapter<NoteDeletedEventsSubscription.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NoteDeletedEventsSubscription.Data {
      var _noteDeleted: NoteDeletedEventsSubscription.NoteDeleted? = null
      while(true) {
        // Reading stops once selectName yields an index other than 0, the only entry in
        // RESPONSE_NAMES.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _noteDeleted =
              NoteDeleted.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! turns a payload without noteDeleted into an exception instead of a partial object.
      return NoteDeletedEventsSubscription.Data(
        noteDeleted = _noteDeleted!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NoteDeletedEventsSubscription.Data
    ) {
      writer.name("noteDeleted")
      NoteDeleted.obj().toJson(writer, customScalarAdapters,
          value.noteDeleted)
    }

    val RESPONSE_NAMES: List<String> = listOf("noteDeleted")
  }

  object NoteDeleted : Adapter<NoteDeletedEventsSubscription.NoteDeleted> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NoteDeletedEventsSubscription.NoteDeleted {
      // transaction is nullable, so null or an absent field both leave it null without error.
      var _transaction: String? = null
      var _note: NoteDeletedEventsSubscription.Note? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Plain obj() without buffering is enough here, because this Note reads its single field
          // in one pass and never rewinds.
          1 -> _note = Note.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only note is enforced; if it never appeared, !! throws before the object is built.
      return NoteDeletedEventsSubscription.NoteDeleted(
        transaction = _transaction,
        note = _note!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NoteDeletedEventsSubscription.NoteDeleted
    ) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)

      writer.name("note")
      // Note writes only the id inside the object that obj() opens and closes.
      Note.obj().toJson(writer, customScalarAdapters, value.note)
    }

    val RESPONSE_NAMES: List<String> = listOf("transaction", "note")
  }

  object Note : Adapter<NoteDeletedEventsSubscription.Note> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NoteDeletedEventsSubscription.Note {
      // id is read with the non-null StringAdapter, so a JSON null here fails in the adapter
      // rather than being stored.
      var _id: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A note object without id reaches !! with null and throws.
      return NoteDeletedEventsSubscription.Note(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NoteDeletedEventsSubscription.Note
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    /**
     * The single name at index 0 matches the only branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id")
  }
}
