/*
 * Describes a GraphQL mutation that takes an optional transaction string and a required
 * UpdateTaskInput and reports success as a single Boolean. serializeVariables hands both variables
 * to UpdateTaskMutation_VariablesAdapter. adapter() reads the reply into Data.updateTask.
 * rootField() takes its selections from UpdateTaskMutationSelections.__root. Equality and hashing
 * use the two constructor values.
 */
package com.obvolin.obvolin.Task

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Task.adapter.UpdateTaskMutation_ResponseAdapter
import com.obvolin.obvolin.Task.adapter.UpdateTaskMutation_VariablesAdapter
import com.obvolin.obvolin.Task.selections.UpdateTaskMutationSelections
import com.obvolin.obvolin.type.UpdateTaskInput

/**
 * Leaving transaction as Optional.Absent marks the variable as not given, which is distinct from
 * sending an explicit null.
 */
data class UpdateTaskMutation(
  public val transaction: Optional<String?> = Optional.Absent,
  public val input: UpdateTaskInput,
) : Mutation<UpdateTaskMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Both fields must match; Optional.Absent and Optional.Present(null) compare unequal.
   */
  public override fun equals(other: Any?): Boolean = other is UpdateTaskMutation &&
      transaction == other.transaction &&
      input == other.input

  /**
   * With transaction hash 1 and input hash 4, the result is 31 * 1 + 4 = 35.
   */
  public override fun hashCode(): Int {
    var result = transaction.hashCode()
    result = 31 * result + input.hashCode()
    return result
  }

  public override fun adapter(): Adapter<Data> = UpdateTaskMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Mutation.type).selections(UpdateTaskMutationSelections.__root).build()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = UpdateTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * updateTask is non-null, so the reply must contain a Boolean for Data to be built.
   */
  public data class Data(
    public val updateTask: Boolean,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "48018957c1fdec9bb1ab42237b84a6cb4f50d5c7355bb75958adc2f218d7a57b"

    public val OPERATION_DOCUMENT: String
      get() = "mutation UpdateTask(\$transaction: String, \$input: UpdateTaskInput!) { updateTask(transaction: \$transaction, input: \$input) }"

    public const val OPERATION_NAME: String = "UpdateTask"
  }
}
