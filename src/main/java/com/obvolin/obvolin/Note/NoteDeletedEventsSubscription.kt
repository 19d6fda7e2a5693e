/*
 * Defines the subscription that streams note-deletion events. It gives Apollo the operation text,
 * name and id, plus an adapter that parses each event into Data, then NoteDeleted, then Note.
 * rootField links the schema's subscription root type to the generated selection set, so the
 * runtime knows which fields to read. The operation takes no variables, so instances carry no
 * state.
 */
package com.obvolin.obvolin.Note

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Note.adapter.NoteDeletedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Note.selections.NoteDeletedEventsSubscriptionSelections

class NoteDeletedEventsSubscription() : Subscription<NoteDeletedEventsSubscription.Data> {
  /**
   * Instances hold no fields, so any two objects of exactly this class are equal; the class
   * objects are compared, so a subclass instance never matches.
   */
  override fun equals(other: Any?): Boolean {
    if (other === null) {
      return false
    }

    return other::class == this::class
  }

  /**
   * Hashes the class alone, which keeps it consistent with equals.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = NoteDeletedEventsSubscription_ResponseAdapter.Data.obj()

  /**
   * Writes nothing because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Subscription.type)
    .selections(NoteDeletedEventsSubscriptionSelections.__root).build()

  data class Data(
    val noteDeleted: NoteDeleted
  ) : Subscription.Data

  /**
   * transaction may be null, so an event without one still parses; note carries only the id of the
   * removed note.
   */
  data class NoteDeleted(
    val transaction: String?,
    val note: Note
  )

  data class Note(
    val id: String
  )

  companion object {
    const val OPERATION_ID: String =
        "da531b6c770dd79bcf35cb23ce0643339a66fa912a13d84160281971fd641408"

    val OPERATION_DOCUMENT: String = "subscription NoteDeletedEvents { noteDeleted { transaction note { id } } }"

    const val OPERATION_NAME: String = "NoteDeletedEvents"
  }
}
