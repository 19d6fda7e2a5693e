/*
 * Defines the variable-free DeleteUser GraphQL mutation for Apollo Kotlin: id(), document() and
 * name() return the companion constants, serializeVariables writes nothing, and adapter() parses
 * the reply into Data, whose deleteUser holds the Boolean the server returns.
 */
package com.obvolin.obvolin.User

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.User.adapter.DeleteUserMutation_ResponseAdapter
import com.obvolin.obvolin.User.selections.DeleteUserMutationSelections

class DeleteUserMutation : Mutation<DeleteUserMutation.Data> {

    data class Data (
        val deleteUser: Boolean
    ) : Mutation.Data

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This operation has no variables
    }

    override fun adapter(): Adapter<Data> = DeleteUserMutation_ResponseAdapter.Data.obj()

    /**
     * Roots the compiled field tree at the response's data field, typed as the schema's Mutation
     * root, with the generated selections beneath it.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.obvolin.obvolin.type.Mutation.type
    )
    .selections(DeleteUserMutationSelections.__root)
    .build()

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * With no properties to compare, any two instances of this class are equal and share the class
     * hash returned above.
     */
    override fun equals(other: Any?): Boolean = other!=null && other::class==this::class
    companion object {
        const val OPERATION_ID: String = "76577d1aca323ac267f18478f208a56cabb58ef148acd0570a65dd0261bed636"
        const val OPERATION_NAME: String = "DeleteUser"
        val OPERATION_DOCUMENT: String
            get() = "mutation DeleteUser { deleteUser }"
    }
}
