/*
 * Describes a GraphQL subscription that streams one event each time a project is created, for use
 * with the Apollo Kotlin client. The client sends the query text from document() and the name from
 * name(), then decodes each incoming payload with adapter() into Data, which holds ProjectCreated,
 * which holds Project. Project wraps the fields that the ProjectF fragment selects. rootField()
 * gives the same selection tree as field objects, and serializeVariables writes nothing because
 * the operation takes no arguments.
 */
package com.obvolin.obvolin.Project

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Project.adapter.ProjectCreatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Project.selections.ProjectCreatedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.ProjectF

class ProjectCreatedEventsSubscription() : Subscription<ProjectCreatedEventsSubscription.Data> {
    // The operation has no variables, so all instances are equal
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    /**
     * The hash depends only on the class, so it agrees with equals, which treats every instance as
     * equal.
     */
    override fun hashCode(): Int = this::class.hashCode()

    override fun adapter(): Adapter<Data> =
        ProjectCreatedEventsSubscription_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * The root is named "data" and typed as the schema's Subscription type; its selections should
     * stay in step with the query text in OPERATION_DOCUMENT, since both describe the same fields.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Subscription.type)
        .selections(ProjectCreatedEventsSubscriptionSelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    data class Data(val projectCreated: ProjectCreated) : Subscription.Data

    /**
     * transaction may be null in a payload, but project must always be present, matching the
     * nullability this type declares.
     */
    data class ProjectCreated(val transaction: String?, val project: Project)

    /**
     * The fields of the ProjectF fragment spread under project are read into a single ProjectF
     * value, not copied onto this class one by one.
     */
    data class Project(val projectF: ProjectF)

    companion object {
        const val OPERATION_ID: String = "461c5964918a8d6b82665067e6b8dc7b72842001816c75c0c8bbe40c8b2b1ffb"
        const val OPERATION_NAME: String = "ProjectCreatedEvents"
        /**
         * ColorTypeF and TaskStatusF are defined after the operation because ProjectF spreads
         * them, and a GraphQL document must define every fragment it uses.
         */
        val OPERATION_DOCUMENT: String
            get() = "subscription ProjectCreatedEvents { projectCreated { transaction project { ...ProjectF } } }  fragment ColorTypeF on ColorTypeType { title color useTask useEvent }  fragment TaskStatusF on TaskStatusType { id name color deletable draggable kind }  fragment ProjectF on ProjectType { id name dueDate initRankPosition settings { defaultTaskColor defaultScheduledEventColor colorTypes { ...ColorTypeF } } workspace { id } boardViewState shared acl { change_color change_due_date change_name change_owner change_role change_settings create_event create_task delete invite_user leave manage_note read_settings remove_user } taskStatuses { ...TaskStatusF } }"
    }
}
