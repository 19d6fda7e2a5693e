/*
 * Describes a GraphQL mutation that, in one request, deletes a scheduled event using deleteInput
 * and creates one using createInput, both passed the same optional transaction value. The
 * constructor properties are the operation variables: serializeVariables hands this instance to
 * the variables adapter to write them as JSON, while adapter() parses the response into two
 * booleans. rootField() supplies the selection tree under the Mutation root type.
 */
package com.obvolin.obvolin.ScheduledEvent

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.ScheduledEvent.adapter.ScheduledSingleEventSliceMutation_ResponseAdapter
import com.obvolin.obvolin.ScheduledEvent.adapter.ScheduledSingleEventSliceMutation_VariablesAdapter
import com.obvolin.obvolin.ScheduledEvent.selections.ScheduledSingleEventSliceMutationSelections
import com.obvolin.obvolin.type.CreateScheduledEventInput
import com.obvolin.obvolin.type.DeleteScheduledEventInput

data class ScheduledSingleEventSliceMutation(
  public val transaction: Optional<String?> = Optional.Absent,
  public val deleteInput: DeleteScheduledEventInput,
  public val createInput: CreateScheduledEventInput,
) : Mutation<ScheduledSingleEventSliceMutation.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Passing this lets the adapter read transaction, deleteInput and createInput straight from
    // the constructor properties.
    ScheduledSingleEventSliceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = ScheduledSingleEventSliceMutation_ResponseAdapter.Data.obj()

  @Suppress("LocalVariableName")
  public override fun rootField(): CompiledField {
    val __field =   CompiledField.Builder("data", com.obvolin.obvolin.type.Mutation.type)
      .selections(ScheduledSingleEventSliceMutationSelections.__root)
      .build()

    return __field
  }

  /**
   * Both fields are non-null, one per root field of the document.
   */
  public data class Data(
    public val deleteScheduledEvent: Boolean,
    public val createScheduledEvent: Boolean,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "4c74252e1198bd31f98d1b67b6c4cbafe2979a64557d0157ed7bf0a3975e7c11"

    public const val OPERATION_NAME: String = "ScheduledSingleEventSlice"

    /**
     * ${'$'} emits a literal dollar sign so GraphQL variable names are not taken as Kotlin
     * templates; transaction is declared as a nullable String and both inputs as non-null,
     * matching the property types.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation ScheduledSingleEventSlice(${'$'}transaction: String, ${'$'}deleteInput: DeleteScheduledEventInput!, ${'$'}createInput: CreateScheduledEventInput!) { deleteScheduledEvent(transaction: ${'$'}transaction, input: ${'$'}deleteInput) createScheduledEvent(transaction: ${'$'}transaction, input: ${'$'}createInput) }"
  }
}
