/*
 * Describes an argument-free GraphQL subscription for the Apollo Kotlin runtime that streams
 * tag-creation events. The runtime sends the text from document(), identified by id() and name(),
 * and decodes each pushed payload through adapter() into Data. Data holds a TagCreated with a
 * nullable transaction string and a Tag that wraps the shared TagF fragment. rootField() supplies
 * the selection tree under the subscription root type for reading responses field by field.
 */
package com.obvolin.obvolin.Tags

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Tags.adapter.TagCreatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Tags.selections.TagCreatedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.TagF

class TagCreatedEventsSubscription : Subscription<TagCreatedEventsSubscription.Data> {
    
    override fun id(): String = OPERATION_ID
    
    override fun document(): String = OPERATION_DOCUMENT
    
    override fun name(): String = OPERATION_NAME
    
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // no variables
    }
    
    override fun adapter(): Adapter<Data> = TagCreatedEventsSubscription_ResponseAdapter.Data.obj()
    
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Subscription.type)
        .selections(TagCreatedEventsSubscriptionSelections.__root)
        .build()
    
    data class TagCreated(
        val transaction: String?,
        val tag: Tag
    )
    
    data class Tag(
        val tagF: TagF
    )
    
    data class Data(
        val tagCreated: TagCreated
    ) : Subscription.Data
    
    /**
     * The operation takes no variables, so any two instances are interchangeable, and equality and
     * hashCode rest on the class alone.
     */
    override fun equals(other: Any?): Boolean = other != null && this::class == other::class
    
    override fun hashCode(): Int = this::class.hashCode()
    
    companion object {
        // The TagF fragment definition travels in the same text as the operation that spreads it,
        // so the server gets both together.
        val OPERATION_DOCUMENT: String
            get() = "subscription TagCreatedEvents { tagCreated { transaction tag { ...TagF } } }  fragment TagF on TagType { id name workspace { id } }"
        
        const val OPERATION_ID: String = "7a3cb7bc2ef8ea0b0c725f7aa000ec5ba0528662d1ed04fb9597dd819fefc931"
        
        const val OPERATION_NAME: String = "TagCreatedEvents"
    }
}
