/*
 * Defines the subscription that streams note-update events, each carrying the full note through
 * the NoteF fragment. It gives Apollo the operation text, name and id, plus an adapter that parses
 * events into Data, then NoteUpdated, then Note. rootField ties the subscription root type to the
 * generated selections. There are no variables, so every instance is interchangeable.
 */
package com.obvolin.obvolin.Note

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Note.adapter.NoteUpdatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Note.selections.NoteUpdatedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.NoteF

class NoteUpdatedEventsSubscription() : Subscription<NoteUpdatedEventsSubscription.Data> {
  /**
   * With no fields, equality reduces to comparing the runtime class, and hashCode below hashes
   * that same class.
   */
  override fun equals(other: Any?): Boolean {
    if (other === null) {
      return false
    }

    return other::class == this::class
  }

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = NoteUpdatedEventsSubscription_ResponseAdapter.Data.obj()

  /**
   * Empty because the operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Subscription.type)
    .selections(NoteUpdatedEventsSubscriptionSelections.__root).build()

  data class Data(
    val noteUpdated: NoteUpdated
  ) : Subscription.Data

  data class NoteUpdated(
    val transaction: String?,
    val note: Note
  )

  /**
   * Note fields are read through noteF, not directly on Note, because the selection is the NoteF
   * fragment spread.
   */
  data class Note(
    val noteF: NoteF
  )

  companion object {
    const val OPERATION_ID: String =
        "a3208446e1e475314aa001950fd21e797060cf5762a4b56d0133ab37cd011783"

    /**
     * The text appends the NoteF and UserF fragment definitions after the operation, because NoteF
     * spreads UserF for author and editor, and the server needs every spread fragment defined in
     * the same document.
     */
    val OPERATION_DOCUMENT: String = "subscription NoteUpdatedEvents { noteUpdated { transaction note { ...NoteF } } }  fragment UserF on UserType { id fullName email avatar }  fragment NoteF on NoteType { id title content author { ...UserF } editor { ...UserF } createdAt updatedAt archivedAt deletedAt workspace { id } project { id name } team { id name } }"

    const val OPERATION_NAME: String = "NoteUpdatedEvents"
  }
}
