/*
 * Builds a GraphQL query that fetches one scheduled event by its string id, for the Apollo runtime
 * to send and parse. The constructor holds the only variable, and serializeVariables passes this
 * instance to the variables adapter when the request body is written. The result is read back
 * through adapter() into Data, whose single ScheduledEvent only wraps the ScheduledEventF
 * fragment. rootField links the precompiled selection tree to the schema's Query type. The
 * companion constants supply what id(), document() and name() return.
 */
package com.obvolin.obvolin.Queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.adapter.ScheduledEventQuery_ResponseAdapter
import com.obvolin.obvolin.Queries.adapter.ScheduledEventQuery_VariablesAdapter
import com.obvolin.obvolin.Queries.selections.ScheduledEventQuerySelections
import com.obvolin.obvolin.fragment.ScheduledEventF
import java.io.IOException

/**
 * Being a data class, two queries with the same id are equal and hash alike.
 */
data class ScheduledEventQuery(
  public val id: String,
) : Query<ScheduledEventQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // The variables adapter reads this query's id property and writes it under the id variable.
    ScheduledEventQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = ScheduledEventQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named data and typed as the schema Query, with ScheduledEventQuerySelections
   * giving the field tree that mirrors the document text.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data", 
      type = com.obvolin.obvolin.type.Query.type
  )
      .selections(ScheduledEventQuerySelections.__root)
      .build()

  /**
   * scheduledEvent is non-nullable, so a response must carry the event for Data to be built.
   */
  data class Data(
    val scheduledEvent: ScheduledEvent,
  ) : Query.Data

  /**
   * Event fields are reached only through scheduledEventF, not as direct properties.
   */
  data class ScheduledEvent(
    val scheduledEventF: ScheduledEventF,
  )

  companion object {
    public const val OPERATION_ID: String = "511e9f4cd2f48c5227753455bd590cbd6fcd68c7eee03f1378e1d845d8bde6a1"

    /**
     * In the string, ${'$'} yields a literal dollar, so the text reads $id rather than a Kotlin
     * template. UserF and AttachmentF are appended because ScheduledEventF spreads them, and the
     * aliases eventStatus and eventType rename the status and type fields in the response.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query ScheduledEvent(${'$'}id: String!) { scheduledEvent(id: ${'$'}id) { ...ScheduledEventF } }  fragment UserF on UserType { id fullName email avatar }  fragment AttachmentF on AttachmentType { id name contentType previews { resolution url } url creator { id fullName email avatar } createdAt meta { durationSec } task { id } scheduledEvent { id } }  fragment ScheduledEventF on ScheduledEventType { id title color rank eventStatus: status description location organizer { ...UserF } participants { id user { ...UserF } status rank role } startAt endAt remindAt eventType: type recurrenceTemplateId recurrenceRule { frequency rruleText rrule } workspace { id } project { id name } team { id name } appConnection { appType id title } htmlLink attachments { ...AttachmentF } chatMessageCount attachmentCount acl { change_agenda change_any_rank change_color change_created_in change_location change_name change_reminder change_time change_workspace delete leave manage_participants manage_repeats create_chat_message show_chat_messages } }"

    public const val OPERATION_NAME: String = "ScheduledEvent"
  }
}
