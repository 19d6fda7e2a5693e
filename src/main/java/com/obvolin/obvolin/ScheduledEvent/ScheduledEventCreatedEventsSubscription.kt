/*
 * Describes a GraphQL subscription with no variables that delivers a scheduledEventCreated payload
 * for each message the server pushes. The response adapter decodes each message into Data. Data
 * nests the payload's nullable transaction string and a ScheduledEvent wrapper that holds the full
 * ScheduledEventF fragment. rootField roots the selections at the Subscription type.
 */
package com.obvolin.obvolin.ScheduledEvent

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.ScheduledEvent.adapter.ScheduledEventCreatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.ScheduledEvent.selections.ScheduledEventCreatedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.ScheduledEventF

class ScheduledEventCreatedEventsSubscription :
    Subscription<ScheduledEventCreatedEventsSubscription.Data> {
  data class Data(
    val scheduledEventCreated: ScheduledEventCreated
  ) : Subscription.Data

  data class ScheduledEventCreated(
    val transaction: String?,
    val scheduledEvent: ScheduledEvent
  )

  /**
   * Holds the scheduled event only as the ScheduledEventF fragment, so callers reach its fields
   * through scheduledEventF.
   */
  data class ScheduledEvent(
    val scheduledEventF: ScheduledEventF
  )

  companion object {
    const val OPERATION_ID: String =
        "40e4d2e2a17b9f4155371c6331bd61b45cbde777a90e43945188a33eb4f53661"

    const val OPERATION_NAME: String = "ScheduledEventCreatedEvents"

    /**
     * GraphQL requires every spread fragment to be defined in the same document, so the text
     * appends ScheduledEventF along with the UserF and AttachmentF fragments it spreads. The
     * aliases eventStatus: status and eventType: type mean the response carries those keys in
     * place of status and type.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "subscription ScheduledEventCreatedEvents { scheduledEventCreated { transaction scheduledEvent { ...ScheduledEventF } } }  fragment UserF on UserType { id fullName email avatar }  fragment AttachmentF on AttachmentType { id name contentType previews { resolution url } url creator { id fullName email avatar } createdAt meta { durationSec } task { id } scheduledEvent { id } }  fragment ScheduledEventF on ScheduledEventType { id title color rank eventStatus: status description location organizer { ...UserF } participants { id user { ...UserF } status rank role } startAt endAt remindAt eventType: type recurrenceTemplateId recurrenceRule { frequency rruleText rrule } workspace { id } project { id name } team { id name } appConnection { appType id title } htmlLink attachments { ...AttachmentF } chatMessageCount attachmentCount acl { change_agenda change_any_rank change_color change_created_in change_location change_name change_reminder change_time change_workspace delete leave manage_participants manage_repeats create_chat_message show_chat_messages } }"
  }

  /**
   * The class has no properties, so every instance equals every other instance of the same class
   * and all share one hash code, which keeps equals and hashCode consistent.
   */
  override fun equals(other: Any?): Boolean = other?.let { this::class == it::class } ?: false

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This subscription has no variables to write.
  }

  override fun adapter(): Adapter<Data> =
      ScheduledEventCreatedEventsSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Subscription.type
  )
  .selections(ScheduledEventCreatedEventsSubscriptionSelections.__root)
  .build()
}
