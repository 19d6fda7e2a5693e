/*
 * Defines the SetLastReference GraphQL mutation, which takes one non-null SetLastReferenceInput as
 * its $input variable and reads back a Boolean setLastReference result. A caller builds it with an
 * input, serializeVariables writes that input through the variables adapter, and adapter() decodes
 * the reply into Data.
 */
package com.obvolin.obvolin.User

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.User.adapter.SetLastReferenceMutation_ResponseAdapter
import com.obvolin.obvolin.User.adapter.SetLastReferenceMutation_VariablesAdapter
import com.obvolin.obvolin.User.selections.SetLastReferenceMutationSelections
import com.obvolin.obvolin.type.SetLastReferenceInput

/**
 * As a data class, equality and hash code follow input, so two instances are equal only when their
 * inputs are equal.
 */
data class SetLastReferenceMutation (
    val input: SetLastReferenceInput
) : Mutation<SetLastReferenceMutation.Data> {

    data class Data (
        val setLastReference: Boolean
    ) : Mutation.Data

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SetLastReferenceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = SetLastReferenceMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.obvolin.obvolin.type.Mutation.type
    )
    .selections(SetLastReferenceMutationSelections.__root)
    .build()

    companion object {
        const val OPERATION_ID: String = "c175a069bee129b38455ac8c69f4d14c79ab706468df11f017ac2044f8cbb5ef"
        const val OPERATION_NAME: String = "SetLastReference"
        // Each ${'$'} is a Kotlin template escape for a literal dollar sign, so the text declares
        // and uses the variable $input.
        val OPERATION_DOCUMENT: String
            get() = "mutation SetLastReference(${'$'}input: SetLastReferenceInput!) { setLastReference(input: ${'$'}input) }"
    }
}
