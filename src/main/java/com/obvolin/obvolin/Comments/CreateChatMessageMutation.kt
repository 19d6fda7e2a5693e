/*
 * Defines one GraphQL mutation that sends a CreateChatMessageInput, with an optional transaction
 * string, and gets back a single Boolean. Apollo calls the overrides. document() and id() supply
 * the operation text and its fixed identifier, and serializeVariables passes this object to the
 * generated variables adapter. adapter() parses the response into Data, and rootField() roots the
 * compiled selections at the schema's Mutation type.
 */
package com.obvolin.obvolin.Comments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Comments.adapter.CreateChatMessageMutation_ResponseAdapter
import com.obvolin.obvolin.Comments.adapter.CreateChatMessageMutation_VariablesAdapter
import com.obvolin.obvolin.Comments.selections.CreateChatMessageMutationSelections
import com.obvolin.obvolin.type.CreateChatMessageInput

data class CreateChatMessageMutation(
  public val transaction: Optional<String?> = Optional.Absent,
  public val input: CreateChatMessageInput,
) : Mutation<CreateChatMessageMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      CreateChatMessageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  public override fun adapter(): Adapter<Data> = CreateChatMessageMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  ).
      selections(CreateChatMessageMutationSelections.__root).
      build()

  public data class Data(
    public val createChatMessage: Boolean,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String = "a1723892b0544ea7301c2aaa78c1ec114728aa623d6d8021487f4685434059c3"

    public val OPERATION_DOCUMENT: String
      get() = "mutation CreateChatMessage(\$transaction: String, \$input: CreateChatMessageInput!) { createChatMessage(transaction: \$transaction, input: \$input) }"

    public const val OPERATION_NAME: String = "CreateChatMessage"
  }
}
