/*
 * Describes an argument-free GraphQL subscription for the Apollo Kotlin runtime that streams
 * tag-deletion events. The runtime sends document() under id() and name(), then turns each
 * incoming payload into Data through adapter(). Data carries a TagDeleted whose transaction may be
 * null and whose Tag wraps the TagF fragment. rootField() ties the compiled selections to the
 * subscription root type so responses can be read field by field.
 */
package com.obvolin.obvolin.Tags

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Tags.adapter.TagDeletedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Tags.selections.TagDeletedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.TagF

class TagDeletedEventsSubscription : Subscription<TagDeletedEventsSubscription.Data> {
    override fun id(): String = OPERATION_ID
    
    override fun document(): String = OPERATION_DOCUMENT
    
    override fun name(): String = OPERATION_NAME
    
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // no variables
    }
    
    override fun adapter(): Adapter<Data> = TagDeletedEventsSubscription_ResponseAdapter.Data.obj()
    
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Subscription.type)
        .selections(TagDeletedEventsSubscriptionSelections.__root)
        .build()
    
    data class TagDeleted(
        val transaction: String?,
        val tag: Tag
    )
    
    data class Tag(
        val tagF: TagF
    )
    
    data class Data(
        val tagDeleted: TagDeleted
    ) : Subscription.Data
    
    /**
     * Since there are no variables to compare, all instances count as equal, and the hash is taken
     * from the class.
     */
    override fun equals(other: Any?): Boolean = other != null && this::class == other::class
    
    override fun hashCode(): Int = this::class.hashCode()
    
    companion object {
        // The query text includes the TagF definition after the operation, because the selection
        // on tag spreads that fragment.
        val OPERATION_DOCUMENT: String
            get() = "subscription TagDeletedEvents { tagDeleted { transaction tag { ...TagF } } }  fragment TagF on TagType { id name workspace { id } }"
        
        const val OPERATION_ID: String = "23a6cc3e756473c1cd11c239fe1288588dac39e0844ab21bc6696e71cd0d2cf4"
        
        const val OPERATION_NAME: String = "TagDeletedEvents"
    }
}
