/*
 * Describes the NoteCreatedEvents GraphQL subscription for the Apollo runtime. It sends no
 * variables. Each event is decoded by the response adapter into Data, which holds noteCreated: a
 * nullable transaction string and a Note wrapping the NoteF fragment. The document text also
 * carries the NoteF and UserF fragment definitions it spreads, so they reach the server together.
 */
package com.obvolin.obvolin.Note

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Note.adapter.NoteCreatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Note.selections.NoteCreatedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.NoteF

class NoteCreatedEventsSubscription() : Subscription<NoteCreatedEventsSubscription.Data> {
  /**
   * The class has no properties, so any two instances are interchangeable. Equality therefore
   * checks only the runtime class, and hashCode agrees with it.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> =
      NoteCreatedEventsSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder("data", com.obvolin.obvolin.type.Subscription.type).selections(NoteCreatedEventsSubscriptionSelections.__root).build()

  // The subscription takes no variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  data class Data(
    val noteCreated: NoteCreated,
  ) : Subscription.Data

  data class NoteCreated(
    val transaction: String?,
    val note: Note,
  )

  /**
   * Note holds only the NoteF fragment, so note fields are read through noteF rather than
   * directly.
   */
  data class Note(
    val noteF: NoteF,
  )

  companion object {
    const val OPERATION_ID: String =
        "5ffcef2a56ab9edccd8fd200389473c9f5f11c6262135bb40f502c5ed887ed14"
    const val OPERATION_NAME: String = "NoteCreatedEvents"
    /**
     * The getter builds the text on each access. UserF is included because NoteF spreads it for
     * both author and editor.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "subscription NoteCreatedEvents { noteCreated { transaction note { ...NoteF } } }  fragment UserF on UserType { id fullName email avatar }  fragment NoteF on NoteType { id title content author { ...UserF } editor { ...UserF } createdAt updatedAt archivedAt deletedAt workspace { id } project { id name } team { id name } }"
  }
}
