/*
 * A GraphQL subscription with no variables that carries the ProjectUpdatedEvents document to the
 * server and turns each pushed payload into Data through the generated response adapter. The
 * result nests Data, then ProjectUpdated with an optional transaction string, then Project, which
 * wraps the shared ProjectF fragment. rootField hands the same selections, rooted at the
 * Subscription type, to code that walks the response shape field by field.
 */
package com.obvolin.obvolin.Project

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Project.adapter.ProjectUpdatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Project.selections.ProjectUpdatedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.ProjectF

class ProjectUpdatedEventsSubscription : Subscription<ProjectUpdatedEventsSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * With no variables or properties, two instances differ only by class, so any two subscriptions
   * of this type compare equal and hash alike.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  // This operation has no variables to write.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps the Data adapter as an object adapter, which is what reads each incoming payload
   * into a Data value.
   */
  override fun adapter(): Adapter<Data> = ProjectUpdatedEventsSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =         CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Subscription.type
  )
  .selections(ProjectUpdatedEventsSubscriptionSelections.__root)
  .build()

  data class Data(
    val projectUpdated: ProjectUpdated
  ) : Subscription.Data

  /**
   * transaction may be null in a payload, while project is always present.
   */
  data class ProjectUpdated(
    val transaction: String?,
    val project: Project
  )

  data class Project(
    val projectF: ProjectF
  )

  companion object {
    /**
     * Returned by id() so the operation can be referred to without sending the full document text.
     */
    const val OPERATION_ID: String = "a6be72660206d774d36321079d9cdda940fc0a9c06952b323a340b0363141e06"
    /**
     * The text spreads ProjectF, and ProjectF spreads ColorTypeF and TaskStatusF, so all three
     * fragment definitions must follow the subscription in the same string.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "subscription ProjectUpdatedEvents { projectUpdated { transaction project { ...ProjectF } } }  fragment ColorTypeF on ColorTypeType { title color useTask useEvent }  fragment TaskStatusF on TaskStatusType { id name color deletable draggable kind }  fragment ProjectF on ProjectType { id name dueDate initRankPosition settings { defaultTaskColor defaultScheduledEventColor colorTypes { ...ColorTypeF } } workspace { id } boardViewState shared acl { change_color change_due_date change_name change_owner change_role change_settings create_event create_task delete invite_user leave manage_note read_settings remove_user } taskStatuses { ...TaskStatusF } }"

    const val OPERATION_NAME: String = "ProjectUpdatedEvents"
  }
}
