/*
 * Describes the CreateAppConnection mutation for the Apollo client, which calls the
 * createAppIntegration field with a CreateAppIntegrationInput. The input goes out through the
 * variables adapter, and the Boolean result comes back through the response adapter into Data.
 * id(), document() and name() return the fixed values held in the companion object.
 */
package com.obvolin.obvolin.Auth

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Auth.adapter.CreateAppConnectionMutation_ResponseAdapter
import com.obvolin.obvolin.Auth.adapter.CreateAppConnectionMutation_VariablesAdapter
import com.obvolin.obvolin.Auth.selections.CreateAppConnectionMutationSelections
import com.obvolin.obvolin.type.CreateAppIntegrationInput

data class CreateAppConnectionMutation(
  val input: CreateAppIntegrationInput,
) : Mutation<CreateAppConnectionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateAppConnectionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateAppConnectionMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named "data" on the schema's Mutation type with this operation's
   * selections, so the response shape can be walked field by field from the top.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Mutation.type
  ).selections(CreateAppConnectionMutationSelections.__root).build()

  /**
   * The property is named after the GraphQL field createAppIntegration, not the operation name
   * CreateAppConnection, because it mirrors the key in the response.
   */
  data class Data(
    val createAppIntegration: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "d59169ceec47c4a3ce4580857cd04b6fcb3eec67014179e2f80deeb6a45a1ab5"

    const val OPERATION_NAME: String = "CreateAppConnection"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation CreateAppConnection(${'$'}input: CreateAppIntegrationInput!) { createAppIntegration(input: ${'$'}input) }"
  }
}
