/*
 * Describes the CreateUser mutation for the Apollo client: a CreateUserInput goes out as $input,
 * and the reply is read as a createUser object with its token field. Unlike the Boolean-returning
 * mutations, Data here nests a second class, CreateUser, matching the one-level selection set in
 * the query text.
 */
package com.obvolin.obvolin.Auth

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Auth.adapter.CreateUserMutation_ResponseAdapter
import com.obvolin.obvolin.Auth.adapter.CreateUserMutation_VariablesAdapter
import com.obvolin.obvolin.Auth.selections.CreateUserMutationSelections
import com.obvolin.obvolin.type.CreateUserInput

data class CreateUserMutation(
  val input: CreateUserInput,
) : Mutation<CreateUserMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response adapter fills Data and the nested CreateUser; both properties are non-nullable
   * types, so Data cannot be built with either one missing.
   */
  override fun adapter(): Adapter<Data> = CreateUserMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Mutation.type
  ).selections(CreateUserMutationSelections.__root).build()

  data class Data(
    val createUser: CreateUser,
  ) : Mutation.Data

  /**
   * Holds only token, the one field the query selects under createUser.
   */
  data class CreateUser(
    val token: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "c4cd511646d8631fa4ed01f690bd473ee1c908f5fdb28e8502a1bca3984e162f"

    const val OPERATION_NAME: String = "CreateUser"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation CreateUser(${'$'}input: CreateUserInput!) { createUser(input: ${'$'}input) { token } }"
  }
}
