/*
 * Describes a GraphQL subscription that reports deleted projects, decoded by the Apollo Kotlin
 * client into Data, then ProjectDeleted, then Project. Only the deleted project's id and an
 * optional transaction string come back, since nothing else of a deleted project is requested. The
 * operation has no variables, so serializeVariables writes nothing and all instances compare
 * equal.
 */
package com.obvolin.obvolin.Project

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Project.adapter.ProjectDeletedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Project.selections.ProjectDeletedEventsSubscriptionSelections

class ProjectDeletedEventsSubscription() : Subscription<ProjectDeletedEventsSubscription.Data> {
    // The operation has no variables, so all instances are equal
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun adapter(): Adapter<Data> =
        ProjectDeletedEventsSubscription_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * The root field tree mirrors the query text: projectDeleted, then transaction and project,
     * then id.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Subscription.type)
        .selections(ProjectDeletedEventsSubscriptionSelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * One Data value is decoded per event received on the subscription.
     */
    data class Data(val projectDeleted: ProjectDeleted) : Subscription.Data

    data class ProjectDeleted(val transaction: String?, val project: Project)

    /**
     * Only the id is selected here, unlike the creation event, which returns the full ProjectF
     * fragment.
     */
    data class Project(val id: String)

    companion object {
        const val OPERATION_ID: String = "0838cf2d77d7642d85fd0db114340aeb734f91ea13de021e4579326fb71d5f16"
        const val OPERATION_NAME: String = "ProjectDeletedEvents"
        /**
         * This query uses no fragments, so the text is just the single subscription operation.
         */
        val OPERATION_DOCUMENT: String
            get() = "subscription ProjectDeletedEvents { projectDeleted { transaction project { id } } }"
    }
}
