/*
 * Represents the RegisterDeviceToken GraphQL mutation to the Apollo runtime. The client reads the
 * operation text, name and id from the companion. It calls serializeVariables to write the input
 * through the variables adapter. It then decodes the reply with adapter() into Data, whose single
 * Boolean holds the result. rootField links the Mutation root type with the generated selections.
 */
package com.obvolin.obvolin.Auth.Token

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.Token.adapter.RegisterDeviceTokenMutation_ResponseAdapter
import com.obvolin.obvolin.Auth.Token.adapter.RegisterDeviceTokenMutation_VariablesAdapter
import com.obvolin.obvolin.Auth.Token.selections.RegisterDeviceTokenMutationSelections
import com.obvolin.obvolin.type.RegisterDeviceTokenInput

/**
 * As a data class, equality and hashing follow input alone.
 */
data class RegisterDeviceTokenMutation(
  val input: RegisterDeviceTokenInput,
) : Mutation<RegisterDeviceTokenMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RegisterDeviceTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RegisterDeviceTokenMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Mutation.type
  ).selections(RegisterDeviceTokenMutationSelections.__root).build()

  data class Data(
    val registerDeviceToken: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "711a5a710bc396008ec130bbce582d9de3f6f76ae6e7b563678ebd3dbfacbd4b"

    /**
     * A getter, so the string is built on each read; the escaped dollar signs keep $input a
     * literal GraphQL variable instead of Kotlin string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RegisterDeviceToken(\$input: RegisterDeviceTokenInput!) { registerDeviceToken(input: \$input) }"

    const val OPERATION_NAME: String = "RegisterDeviceToken"
  }
}
