/*
 * Describes the GraphQL Support mutation for the Apollo Kotlin client: it takes a SupportInput and
 * yields one Boolean. The client sends the document or id, writes the input with
 * serializeVariables, and decodes the reply through adapter() into Data. rootField gives the same
 * selections against the schema's Mutation type.
 */
package com.obvolin.obvolin

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.adapter.SupportMutation_ResponseAdapter
import com.obvolin.obvolin.adapter.SupportMutation_VariablesAdapter
import com.obvolin.obvolin.selections.SupportMutationSelections
import com.obvolin.obvolin.type.SupportInput

public data class SupportMutation(
  public val input: SupportInput,
) : Mutation<SupportMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Serializes the single input property into the variables object, so the $input placeholder in
    // the document is filled from this value.
    SupportMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = SupportMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.obvolin.obvolin.type.Mutation.type)
      .selections(SupportMutationSelections.__root)
      .build()

  /**
   * support is the whole result: a plain Boolean with no nested object, matching the document,
   * which selects no fields under support.
   */
  public data class Data(
    public val support: Boolean,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "e5236e1c0cfe5f1f9ee41b016a908ec187caa164aab3f2bb334113810e52098a"

    public val OPERATION_DOCUMENT: String
      get() = "mutation Support(${'$'}input: SupportInput!) { support(input: ${'$'}input) }"

    public const val OPERATION_NAME: String = "Support"
  }
}
