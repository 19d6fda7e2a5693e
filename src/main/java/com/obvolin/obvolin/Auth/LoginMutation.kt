/*
 * Describes the Login GraphQL mutation for the Apollo Kotlin client. The instance holds the
 * AuthInput variable, and serializeVariables passes it to the variables adapter when the request
 * is written. adapter() parses the reply into Data, which holds the returned token. The operation
 * text, name and id are fixed constants shared by every instance.
 */
package com.obvolin.obvolin.Auth

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.adapter.LoginMutation_ResponseAdapter
import com.obvolin.obvolin.Auth.adapter.LoginMutation_VariablesAdapter
import com.obvolin.obvolin.Auth.selections.LoginMutationSelections
import com.obvolin.obvolin.type.AuthInput

data class LoginMutation(
  val input: AuthInput,
) : Mutation<LoginMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LoginMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = LoginMutation_ResponseAdapter.Data.obj()

  /**
   * The type is fully qualified because the bare name Mutation here refers to the imported Apollo
   * interface, not the schema's root type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Mutation.type).selections(LoginMutationSelections.__root).build()

  data class Data(
    val login: Login,
  ) : Mutation.Data

  data class Login(
    val token: String,
  )

  companion object {
    const val OPERATION_ID: String = "833222d7647e443c03a52968be9302e91a1f516f028fdfcdee80473b7f4c410f"

    val OPERATION_DOCUMENT: String
      get() = "mutation Login(${'$'}input: AuthInput!) { login(input: ${'$'}input) { token } }"

    const val OPERATION_NAME: String = "Login"
  }
}
