/*
 * Describes the RequestPasswordReset mutation. The RequestPasswordResetInput variable is written
 * by the variables adapter, and the reply is read into Data, which holds a single Boolean. Unlike
 * the login mutations, no token or object comes back, so the document has no nested selection set.
 */
package com.obvolin.obvolin.Auth

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.adapter.RequestPasswordResetMutation_ResponseAdapter
import com.obvolin.obvolin.Auth.adapter.RequestPasswordResetMutation_VariablesAdapter
import com.obvolin.obvolin.Auth.selections.RequestPasswordResetMutationSelections
import com.obvolin.obvolin.type.RequestPasswordResetInput

data class RequestPasswordResetMutation(
  val input: RequestPasswordResetInput,
) : Mutation<RequestPasswordResetMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RequestPasswordResetMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RequestPasswordResetMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed by the schema's Mutation type. That type is written in
   * full so it does not resolve to the imported Apollo Mutation interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Mutation.type).selections(RequestPasswordResetMutationSelections.__root).build()

  data class Data(
    val requestPasswordReset: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "21908662b0a274ed0ed68dbd256209cd85281fa16a7621aae7f05935c5597840"

    val OPERATION_DOCUMENT: String
      get() = "mutation RequestPasswordReset(${'$'}input: RequestPasswordResetInput!) { requestPasswordReset(input: ${'$'}input) }"

    const val OPERATION_NAME: String = "RequestPasswordReset"
  }
}
