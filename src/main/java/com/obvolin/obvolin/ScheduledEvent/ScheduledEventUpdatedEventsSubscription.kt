/*
 * Describes a GraphQL subscription with no variables that streams updated scheduled events, each
 * carrying a nullable transaction string and the event fields chosen by the ScheduledEventF
 * fragment. Apollo's runtime reads document(), name() and id() to send the operation, rootField()
 * for the selection tree under the Subscription root type, and adapter() to parse each incoming
 * payload into Data, then ScheduledEventUpdated, then ScheduledEvent. With no variables, instances
 * hold no state, which equals and hashCode reflect.
 */
package com.obvolin.obvolin.ScheduledEvent

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.ScheduledEvent.adapter.ScheduledEventUpdatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.ScheduledEvent.selections.ScheduledEventUpdatedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.ScheduledEventF

class ScheduledEventUpdatedEventsSubscription : Subscription<ScheduledEventUpdatedEventsSubscription.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  /**
   * obj() wraps the generated object adapter, so each payload parses into a Data whose
   * scheduledEventUpdated is non-null.
   */
  public override fun adapter(): Adapter<Data> =
      ScheduledEventUpdatedEventsSubscription_ResponseAdapter.Data.obj()

  @Suppress("LocalVariableName")
  public override fun rootField(): CompiledField {
    // The root is named "data" and typed with the schema's Subscription type; its children come
    // from the generated __root selections, which have to stay in step with OPERATION_DOCUMENT.
    val __field =   CompiledField.Builder("data", com.obvolin.obvolin.type.Subscription.type)
      .selections(ScheduledEventUpdatedEventsSubscriptionSelections.__root)
      .build()

    return __field
  }

  /**
   * Instances carry no state, so any two instances of this exact class are equal and share the
   * class-based hash; a subclass instance compares unequal because its javaClass differs.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == javaClass
  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Left empty because the operation declares no variables, so nothing is written.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  public data class Data(
    public val scheduledEventUpdated: ScheduledEventUpdated,
  ) : Subscription.Data

  public data class ScheduledEventUpdated(
    public val transaction: String?,
    public val scheduledEvent: ScheduledEvent,
  )

  /**
   * Wraps the fragment data, so event fields are reached as scheduledEvent.scheduledEventF.
   */
  public data class ScheduledEvent(
    public val scheduledEventF: ScheduledEventF,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "0aeaf8e8f636b7beb9c3c51f5b22a4fe1023acd24c52e77dbb59c70322b09626"

    public const val OPERATION_NAME: String = "ScheduledEventUpdatedEvents"

    /**
     * Rebuilt by a getter on each read; it includes UserF and AttachmentF because ScheduledEventF
     * spreads them, and uses aliases so status arrives as eventStatus and type as eventType.
     */
    public val OPERATION_DOCUMENT: String
      get() = "subscription ScheduledEventUpdatedEvents { scheduledEventUpdated { transaction scheduledEvent { ...ScheduledEventF } } }  fragment UserF on UserType { id fullName email avatar }  fragment AttachmentF on AttachmentType { id name contentType previews { resolution url } url creator { id fullName email avatar } createdAt meta { durationSec } task { id } scheduledEvent { id } }  fragment ScheduledEventF on ScheduledEventType { id title color rank eventStatus: status description location organizer { ...UserF } participants { id user { ...UserF } status rank role } startAt endAt remindAt eventType: type recurrenceTemplateId recurrenceRule { frequency rruleText rrule } workspace { id } project { id name } team { id name } appConnection { appType id title } htmlLink attachments { ...AttachmentF } chatMessageCount attachmentCount acl { change_agenda change_any_rank change_color change_created_in change_location change_name change_reminder change_time change_workspace delete leave manage_participants manage_repeats create_chat_message show_chat_messages } }"
  }
}
