/*
 * Models the LinkTag mutation for Apollo: the companion constants back id(), document() and
 * name(), serializeVariables passes this object to the variables adapter, and adapter() reads the
 * reply into Data with its single non-null linkTag Boolean. rootField() roots the LinkTag
 * selections under a data field typed as Mutation.
 */
package com.obvolin.obvolin.Tags

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Tags.adapter.LinkTagMutation_ResponseAdapter
import com.obvolin.obvolin.Tags.adapter.LinkTagMutation_VariablesAdapter
import com.obvolin.obvolin.Tags.selections.LinkTagMutationSelections
import com.obvolin.obvolin.type.LinkTagInput

/**
 * Leaving transaction at its Optional.Absent default means callers pass only input.
 */
data class LinkTagMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: LinkTagInput
) : Mutation<LinkTagMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LinkTagMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  /**
   * obj() wraps the field adapter so the reply's enclosing JSON object is read and written around
   * the linkTag field.
   */
  override fun adapter(): Adapter<Data> = LinkTagMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  )
  .selections(LinkTagMutationSelections.__root)
  .build()

  data class Data(
    val linkTag: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "34ece13c19546354325efd0696f4dfbdbdea86527cec89ee66af4d4e2f3b143c"

    val OPERATION_DOCUMENT: String =
        "mutation LinkTag(${'$'}transaction: String, ${'$'}input: LinkTagInput!) { linkTag(transaction: ${'$'}transaction, input: ${'$'}input) }"

    const val OPERATION_NAME: String = "LinkTag"
  }
}
