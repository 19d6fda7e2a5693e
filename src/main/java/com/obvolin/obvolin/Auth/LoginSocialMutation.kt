/*
 * Describes the LoginSocial OAuth2 login mutation. The Oauth2LoginInput variable is written
 * through the variables adapter, and the response adapter reads the reply into Data. Its
 * oauth2login field carries a token, the user profile and a login status. The flow matches the
 * Login mutation; only the input type and the selected fields differ.
 */
package com.obvolin.obvolin.Auth

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.adapter.LoginSocialMutation_ResponseAdapter
import com.obvolin.obvolin.Auth.adapter.LoginSocialMutation_VariablesAdapter
import com.obvolin.obvolin.Auth.selections.LoginSocialMutationSelections
import com.obvolin.obvolin.type.Oauth2LoginInput
import com.obvolin.obvolin.type.Oauth2LoginStatus

data class LoginSocialMutation(
  val input: Oauth2LoginInput,
) : Mutation<LoginSocialMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LoginSocialMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = LoginSocialMutation_ResponseAdapter.Data.obj()

  /**
   * The type is fully qualified so the schema's Mutation type is not confused with the imported
   * Apollo Mutation interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Mutation.type).selections(LoginSocialMutationSelections.__root).build()

  data class Data(
    val oauth2login: Oauth2login,
  ) : Mutation.Data

  /**
   * These fields mirror the selection set in OPERATION_DOCUMENT. Only avatar is nullable, so every
   * other field must be present for the reply to parse into these classes.
   */
  data class Oauth2login(
    val token: String,
    val user: User,
    val loginStatus: Oauth2LoginStatus,
  )

  data class User(
    val id: String,
    val fullName: String,
    val email: String,
    val avatar: String?,
  )

  companion object {
    const val OPERATION_ID: String = "e1fb5062fb941cbb6f3f6f8613fec2eb28ce749047e91202eaeaf38ab090d8bd"

    val OPERATION_DOCUMENT: String
      get() = "mutation LoginSocial(${'$'}input: Oauth2LoginInput!) { oauth2login(input: ${'$'}input) { token user { id fullName email avatar } loginStatus } }"

    const val OPERATION_NAME: String = "LoginSocial"
  }
}
