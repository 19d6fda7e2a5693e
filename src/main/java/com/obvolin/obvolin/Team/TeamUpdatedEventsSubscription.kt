/*
 * Defines a GraphQL subscription with no variables whose payload is a teamUpdated event. Each
 * event carries a nullable transaction string and a team shaped by the TeamF fragment. The Apollo
 * runtime sends the operation using id, name and document. It then parses each payload into Data,
 * TeamUpdated and Team through the response adapter and the root selections.
 */
package com.obvolin.obvolin.Team

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Team.adapter.TeamUpdatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Team.selections.TeamUpdatedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.TeamF

/**
 * Subscription for team updated events
 */
class TeamUpdatedEventsSubscription : com.apollographql.apollo3.api.Subscription<TeamUpdatedEventsSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The subscription holds no fields, so any two instances of this class are equal, and hashCode
   * uses the class so that equal instances hash alike.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<Data> = TeamUpdatedEventsSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      type = com.obvolin.obvolin.type.Subscription.type
  ).selections(TeamUpdatedEventsSubscriptionSelections.__root).build()

  /**
   * Writes nothing because the operation document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  data class Data(
    val teamUpdated: TeamUpdated
  ) : com.apollographql.apollo3.api.Subscription.Data

  data class TeamUpdated(
    val transaction: String?,
    val team: Team
  )

  /**
   * Holds the TeamF fragment model instead of listing team fields itself.
   */
  data class Team(
    val teamF: TeamF
  )

  companion object {
    const val OPERATION_ID: String = "f64fee691b14d5b3c9446391962dab4d280273ec8f1d12b7cdb2353da5916ee3"

    const val OPERATION_NAME: String = "TeamUpdatedEvents"

    /**
     * Contains the operation plus the ColorTypeF, TaskStatusF and TeamF fragments it references,
     * since the document must define every fragment it spreads.
     */
    val OPERATION_DOCUMENT: String =
        "subscription TeamUpdatedEvents { teamUpdated { transaction team { ...TeamF } } }  fragment ColorTypeF on ColorTypeType { title color useTask useEvent }  fragment TaskStatusF on TaskStatusType { id name color deletable draggable kind }  fragment TeamF on TeamType { id name initRankPosition workspace { id } settings { defaultTaskColor defaultScheduledEventColor colorTypes { ...ColorTypeF } } acl { change_color change_name change_role change_settings create_event create_task delete invite_user leave manage_note read_settings remove_user } taskStatuses { ...TaskStatusF } }"
  }
}
