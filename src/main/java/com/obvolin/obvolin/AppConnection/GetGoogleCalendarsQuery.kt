/*
 * Describes a GraphQL query that lists the Google calendars of one linked external account, given
 * that account's id. For each calendar it returns an id, primary, readonly and selected flags, and
 * a summary. Equality compares externalLinkedAccountId, so two queries for the same account are
 * equal. The variables adapter writes that id, and the response adapter builds the list in Data.
 */
package com.obvolin.obvolin.AppConnection

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.AppConnection.adapter.GetGoogleCalendarsQuery_ResponseAdapter
import com.obvolin.obvolin.AppConnection.adapter.GetGoogleCalendarsQuery_VariablesAdapter
import com.obvolin.obvolin.AppConnection.selections.GetGoogleCalendarsQuerySelections
import java.io.IOException

data class GetGoogleCalendarsQuery(
  val externalLinkedAccountId: String
) : Query<GetGoogleCalendarsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter reads externalLinkedAccountId from this instance. Any IOException from the
    // writer propagates.
    GetGoogleCalendarsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetGoogleCalendarsQuery_ResponseAdapter.Data
      .obj()

  /**
   * rootField() ties the Query root type to the generated selections that describe the response
   * shape.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Query.type
  )
  .selections(GetGoogleCalendarsQuerySelections.__root)
  .build()

  data class Data(
    val googleCalendars: List<GoogleCalendar>
  ) : Query.Data

  /**
   * The properties mirror the selection set in OPERATION_DOCUMENT. Renaming or adding one needs
   * matching changes in the document, the selections and the response adapter.
   */
  data class GoogleCalendar(
    val id: String,
    val primary: Boolean,
    val readonly: Boolean,
    val selected: Boolean,
    val summary: String
  )

  companion object {
    const val OPERATION_ID: String = "74a56a43a9984bca0acfaf783ead8be9d3fe201a7a33a0c22c22d04c611d0c2a"

    const val OPERATION_NAME: String = "GetGoogleCalendars"

    val OPERATION_DOCUMENT: String
      get() = "query GetGoogleCalendars(${'$'}externalLinkedAccountId: ID!) { googleCalendars(externalLinkedAccountId: ${'$'}externalLinkedAccountId) { id primary readonly selected summary } }"
  }
}
