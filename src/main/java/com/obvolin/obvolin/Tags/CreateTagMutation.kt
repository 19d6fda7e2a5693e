/*
 * Models the CreateTag mutation as an Apollo operation: id(), document() and name() return the
 * companion constants, serializeVariables hands this object's transaction and input to the
 * variables adapter, and adapter() parses the reply into Data. rootField() ties the response to
 * the selection tree under a data field of the Mutation type.
 */
package com.obvolin.obvolin.Tags

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Tags.adapter.CreateTagMutation_ResponseAdapter
import com.obvolin.obvolin.Tags.adapter.CreateTagMutation_VariablesAdapter
import com.obvolin.obvolin.Tags.selections.CreateTagMutationSelections
import com.obvolin.obvolin.type.CreateTagInput

/**
 * transaction defaults to Optional.Absent, so only input must be given when building the mutation.
 */
data class CreateTagMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: CreateTagInput
) : Mutation<CreateTagMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateTagMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<Data> = CreateTagMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  )
  .selections(CreateTagMutationSelections.__root)
  .build()

  data class Data(
    val createTag: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "e7245cb0637511f1b03442d6afa8a79a5bbc4da5fa9a85880edbaf8c61dd0e3d"

    /**
     * Each ${'$'} template yields a literal dollar sign, since a bare $ before a name would start
     * Kotlin string interpolation.
     */
    val OPERATION_DOCUMENT: String =
        "mutation CreateTag(${'$'}transaction: String, ${'$'}input: CreateTagInput!) { createTag(transaction: ${'$'}transaction, input: ${'$'}input) }"

    const val OPERATION_NAME: String = "CreateTag"
  }
}
