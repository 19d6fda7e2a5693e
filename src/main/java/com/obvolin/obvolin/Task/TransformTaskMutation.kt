/*
 * Describes a GraphQL mutation that sends an optional transaction string and a required
 * TransformTaskInput and gets back one Boolean. The runtime writes the two variables through
 * serializeVariables, sends the operation text or its id, and reads the reply through adapter()
 * into Data.transformTask. Two instances are equal when both constructor values match, so they
 * work as keys.
 */
package com.obvolin.obvolin.Task

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Task.adapter.TransformTaskMutation_ResponseAdapter
import com.obvolin.obvolin.Task.adapter.TransformTaskMutation_VariablesAdapter
import com.obvolin.obvolin.Task.selections.TransformTaskMutationSelections
import com.obvolin.obvolin.type.TransformTaskInput

/**
 * transaction defaults to Optional.Absent, which marks the variable as not given;
 * Optional.Present(null) is a different value.
 */
data class TransformTaskMutation(
  public val transaction: Optional<String?> = Optional.Absent,
  public val input: TransformTaskInput,
) : Mutation<TransformTaskMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Absent and Present(null) are not equal, so two mutations that differ only in that respect are
   * not equal either.
   */
  public override fun equals(other: Any?): Boolean = other is TransformTaskMutation &&
      transaction == other.transaction &&
      input == other.input

  /**
   * The result is 31 times transaction's hash plus input's hash; for example, hashes 2 and 5 give
   * 67.
   */
  public override fun hashCode(): Int {
    var result = transaction.hashCode()
    result = 31 * result + input.hashCode()
    return result
  }

  public override fun adapter(): Adapter<Data> = TransformTaskMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Mutation.type).selections(TransformTaskMutationSelections.__root).build()

  /**
   * Writing the variables is left to the variables adapter, which gets this instance.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = TransformTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  public data class Data(
    public val transformTask: Boolean,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "ddc6968e78eebfd423ca4994ba6c72efa0cd8029ae08450994b667b687ae2fed"

    /**
     * $transaction is a nullable String and $input is non-null, which is why only transaction is
     * wrapped in Optional.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation TransformTask(\$transaction: String, \$input: TransformTaskInput!) { transformTask(transaction: \$transaction, input: \$input) }"

    public const val OPERATION_NAME: String = "TransformTask"
  }
}
