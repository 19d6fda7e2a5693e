/*
 * Describes the DeleteAppConnection mutation for the Apollo client, which takes a
 * DeleteAppConnectionInput and returns one Boolean. A client running it reads id() or document()
 * to identify the operation, calls serializeVariables to write the input, and uses adapter() to
 * parse the returned data object into Data.
 */
package com.obvolin.obvolin.Auth

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Auth.adapter.DeleteAppConnectionMutation_ResponseAdapter
import com.obvolin.obvolin.Auth.adapter.DeleteAppConnectionMutation_VariablesAdapter
import com.obvolin.obvolin.Auth.selections.DeleteAppConnectionMutationSelections
import com.obvolin.obvolin.type.DeleteAppConnectionInput

/**
 * As a data class, two instances with equal input are equal and share a hash code.
 */
data class DeleteAppConnectionMutation(
  val input: DeleteAppConnectionInput,
) : Mutation<DeleteAppConnectionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteAppConnectionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteAppConnectionMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Mutation.type
  ).selections(DeleteAppConnectionMutationSelections.__root).build()

  data class Data(
    val deleteAppConnection: Boolean,
  ) : Mutation.Data

  companion object {
    /**
     * Fixed identifier returned by id(); it is a separate constant from the query text, so editing
     * OPERATION_DOCUMENT leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "835a8bdb6a049e04bf551f1d5d6101b72cdaf8f8ef701750628444aa7b28f44a"

    const val OPERATION_NAME: String = "DeleteAppConnection"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation DeleteAppConnection(${'$'}input: DeleteAppConnectionInput!) { deleteAppConnection(input: ${'$'}input) }"
  }
}
