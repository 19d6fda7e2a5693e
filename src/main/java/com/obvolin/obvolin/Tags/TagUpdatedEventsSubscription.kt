/*
 * Describes an argument-free GraphQL subscription for the Apollo Kotlin runtime that streams
 * tag-update events. The runtime sends document() with id() and name(), and maps each event
 * payload into Data through adapter(). Data holds a TagUpdated with an optional transaction string
 * and a Tag holding the TagF fragment fields. rootField() binds the compiled selection tree to the
 * subscription root type for field-level reads of the response.
 */
package com.obvolin.obvolin.Tags

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Tags.adapter.TagUpdatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Tags.selections.TagUpdatedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.TagF

class TagUpdatedEventsSubscription : Subscription<TagUpdatedEventsSubscription.Data> {
    override fun id(): String = OPERATION_ID
    
    override fun document(): String = OPERATION_DOCUMENT
    
    override fun name(): String = OPERATION_NAME
    
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // no variables
    }
    
    override fun adapter(): Adapter<Data> = TagUpdatedEventsSubscription_ResponseAdapter.Data.obj()
    
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Subscription.type)
        .selections(TagUpdatedEventsSubscriptionSelections.__root)
        .build()
    
    data class TagUpdated(
        val transaction: String?,
        val tag: Tag
    )
    
    data class Tag(
        val tagF: TagF
    )
    
    data class Data(
        val tagUpdated: TagUpdated
    ) : Subscription.Data
    
    /**
     * Without variables every instance stands for the same request, so equality checks only the
     * class, and hashCode follows it.
     */
    override fun equals(other: Any?): Boolean = other != null && this::class == other::class
    
    override fun hashCode(): Int = this::class.hashCode()
    
    companion object {
        // The text pairs the operation with the TagF fragment it spreads, so the server can
        // resolve the spread from this one document.
        val OPERATION_DOCUMENT: String
            get() = "subscription TagUpdatedEvents { tagUpdated { transaction tag { ...TagF } } }  fragment TagF on TagType { id name workspace { id } }"
        
        const val OPERATION_ID: String = "9a3012947c8e84f3449e1a9c0a7455e059fcc6d27cdb987449b77e8f1034c7ad"
        
        const val OPERATION_NAME: String = "TagUpdatedEvents"
    }
}
