/*
 * Defines an Apollo Kotlin subscription that streams user-update events from a GraphQL server.
 * Apollo sends the fixed document text, or its operation id, and decodes each incoming JSON
 * payload through the response adapter into the nested Data, UserUpdated, User and Settings
 * classes. The root field and its selections describe the same shape for Apollo's cache handling.
 * The operation takes no variables, so every instance is equivalent.
 */
package com.obvolin.obvolin.User

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.User.adapter.UserUpdatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.User.selections.UserUpdatedEventsSubscriptionSelections

class UserUpdatedEventsSubscription : Subscription<UserUpdatedEventsSubscription.Data> {
    companion object {
        const val OPERATION_ID: String = "83b52bfa7660709aebeef85ec599306e5c8ed85b7896621cc0541b3d70efd0f8"

        /**
         * Each field selected in this text appears as a property of Data, UserUpdated, User or
         * Settings, so changing the selection means changing those classes and the adapter with
         * it.
         */
        val OPERATION_DOCUMENT: String
            get() = "subscription UserUpdatedEvents { userUpdated { transaction user { id fullName email avatar country phone skype location birthDate settings { language timezone dateFormat timeFormat firstDayOfWeek darkMode showTimeblockCompletionConfirmation showTimeblockAssignedWithinOrganizations } } } }"

        const val OPERATION_NAME: String = "UserUpdatedEvents"
    }

    /**
     * With no variables or state, any two instances count as the same operation, and hashCode
     * below stays consistent by hashing only the class.
     */
    override fun equals(other: Any?): Boolean = other is UserUpdatedEventsSubscription

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = UserUpdatedEventsSubscription_ResponseAdapter.Data.obj()

    // The GraphQL schema's Subscription type, not Apollo's Subscription interface
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Subscription.type)
        .selections(selections = UserUpdatedEventsSubscriptionSelections.__root)
        .build()

    /**
     * Left empty because the operation declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    }

    data class Data(
        val userUpdated: UserUpdated
    ) : Subscription.Data

    data class User(
        val id: String,
        val fullName: String,
        val email: String,
        val avatar: String?,
        val country: String?,
        val phone: String?,
        val skype: String?,
        val location: String?,
        val birthDate: Any?,
        val settings: Settings
    )

    /**
     * transaction may be null in an event, while user is always present.
     */
    data class UserUpdated(
        val transaction: String?,
        val user: User
    )

    data class Settings(
        val language: String,
        val timezone: String,
        val dateFormat: String,
        val timeFormat: String,
        val firstDayOfWeek: Double,
        val darkMode: Boolean,
        val showTimeblockCompletionConfirmation: Boolean,
        val showTimeblockAssignedWithinOrganizations: Boolean
    )
}
