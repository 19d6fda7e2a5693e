/*
 * Describes a GraphQL mutation that unlinks a tag as set out by an UnLinkTagInput, with an
 * optional transaction string, for the Apollo Kotlin runtime. The runtime serializes both
 * variables through the variables adapter and sends the document or its id. It then parses the
 * reply into Data, whose single Boolean is the server's unlinkTag result. rootField roots the
 * selections at the Mutation type.
 */
package com.obvolin.obvolin.Tags

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Tags.adapter.UnlinkTagMutation_ResponseAdapter
import com.obvolin.obvolin.Tags.adapter.UnlinkTagMutation_VariablesAdapter
import com.obvolin.obvolin.Tags.selections.UnlinkTagMutationSelections
import com.obvolin.obvolin.type.UnLinkTagInput
import org.intellij.lang.annotations.Language

data class UnlinkTagMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: UnLinkTagInput,
) : Mutation<UnlinkTagMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = UnlinkTagMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<UnlinkTagMutation.Data> = UnlinkTagMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
                "data",
      type = com.obvolin.obvolin.type.Mutation.type
    )
    .selections(UnlinkTagMutationSelections.__root)
    .build()

  /**
   * unlinkTag is a bare scalar with no sub-selection, so Data holds a plain Boolean and no nested
   * type.
   */
  data class Data(
    val unlinkTag: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "7b06e3808ba8155332850757d844c8978e7b7b7c65d32a8e7810e624e1bb8f71"

    /**
     * ${'$'} emits a literal dollar sign for each variable name, since a bare $ would start Kotlin
     * string interpolation.
     */
    @get:Language("GraphQL")
    val OPERATION_DOCUMENT: String
      get() = "mutation UnlinkTag(${'$'}transaction: String, ${'$'}input: UnLinkTagInput!) { unlinkTag(transaction: ${'$'}transaction, input: ${'$'}input) }"

    const val OPERATION_NAME: String = "UnlinkTag"
  }
}
