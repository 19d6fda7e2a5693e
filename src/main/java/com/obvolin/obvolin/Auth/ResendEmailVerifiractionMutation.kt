/*
 * Describes a GraphQL mutation that takes no variables and returns one boolean field, for an
 * Apollo Kotlin client. The client reads the document, name and id from the companion constants
 * and calls serializeVariables to write the variables. It parses the reply through the response
 * adapter into Data, and rootField links the compiled selections to the schema's Mutation type.
 */
package com.obvolin.obvolin.Auth

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.adapter.ResendEmailVerifiractionMutation_ResponseAdapter
import com.obvolin.obvolin.Auth.selections.ResendEmailVerifiractionMutationSelections

class ResendEmailVerifiractionMutation() : Mutation<ResendEmailVerifiractionMutation.Data> {
  /**
   * The class has no properties, so any instance equals any other instance of the same class, and
   * hashCode keys on the class to match.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
  }

  override fun adapter(): Adapter<Data> = ResendEmailVerifiractionMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
          type = com.obvolin.obvolin.type.Mutation.type
  )
  
          .selections(ResendEmailVerifiractionMutationSelections.__root)
          .build()

  data class Data(
    val resendEmailVerification: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "0c66b6da4cf777104f491ccb6b3bef7c2a9ed19bef7f63cd2c19c7fbef1f0bf1"

    val OPERATION_DOCUMENT: String
      get() = "mutation ResendEmailVerifiraction { resendEmailVerification }"

    const val OPERATION_NAME: String = "ResendEmailVerifiraction"
  }
}
