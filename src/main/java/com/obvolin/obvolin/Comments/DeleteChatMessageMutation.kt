/*
 * Defines one GraphQL mutation that sends a DeleteChatMessageInput, with an optional transaction
 * string, and reads back a Boolean result. Apollo reads the operation text, name and fixed
 * identifier from the companion constants through the overrides. The variables adapter writes both
 * constructor properties, the response adapter builds Data, and rootField() anchors the compiled
 * selections at the schema's Mutation root.
 */
package com.obvolin.obvolin.Comments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Comments.adapter.DeleteChatMessageMutation_ResponseAdapter
import com.obvolin.obvolin.Comments.adapter.DeleteChatMessageMutation_VariablesAdapter
import com.obvolin.obvolin.Comments.selections.DeleteChatMessageMutationSelections
import com.obvolin.obvolin.type.DeleteChatMessageInput

data class DeleteChatMessageMutation(
  public val transaction: Optional<String?> = Optional.Absent,
  public val input: DeleteChatMessageInput,
) : Mutation<DeleteChatMessageMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      DeleteChatMessageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  public override fun adapter(): Adapter<Data> = DeleteChatMessageMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  ).
      selections(DeleteChatMessageMutationSelections.__root).
      build()

  public data class Data(
    public val deleteChatMessage: Boolean,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String = "3c561a88493eeff8435fbc12a8441c69d44acf250b2a34f7b56dc1081a3830a6"

    public val OPERATION_DOCUMENT: String
      get() = "mutation DeleteChatMessage(\$transaction: String, \$input: DeleteChatMessageInput!) { deleteChatMessage(transaction: \$transaction, input: \$input) }"

    public const val OPERATION_NAME: String = "DeleteChatMessage"
  }
}
