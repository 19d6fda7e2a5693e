/*
 * Describes the CreateAttachmentUploadUrl mutation, which sends one required input and receives a
 * url string. CreateAttachmentUploadUrlMutation_VariablesAdapter writes its variables. The adapter
 * from adapter() reads the response, following the selections given in rootField().
 */
package com.obvolin.obvolin

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.adapter.CreateAttachmentUploadUrlMutation_ResponseAdapter
import com.obvolin.obvolin.adapter.CreateAttachmentUploadUrlMutation_VariablesAdapter
import com.obvolin.obvolin.selections.CreateAttachmentUploadUrlMutationSelections

/**
 * Because this is a data class, two instances with equal input are equal and have the same hash.
 */
public data class CreateAttachmentUploadUrlMutation(
  public val input: com.obvolin.obvolin.type.CreateAttachmentUploadUrl,
) : Mutation<CreateAttachmentUploadUrlMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this instance so that the variables adapter can read input from it when it writes the
    // request.
    CreateAttachmentUploadUrlMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = CreateAttachmentUploadUrlMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.obvolin.obvolin.type.Mutation.type)
      .selections(CreateAttachmentUploadUrlMutationSelections.__root)
      .build()

  /**
   * Both the result object and its url are non-null types, so every parsed Data carries a url
   * string.
   */
  public data class Data(
    public val createAttachmentUploadUrl: CreateAttachmentUploadUrl,
  ) : Mutation.Data

  public data class CreateAttachmentUploadUrl(
    public val url: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "e1e6a997957b768396cd9c7a34e5679877576d423304022103ea07c3ba0cf3c1"

    public val OPERATION_DOCUMENT: String
      get() = "mutation CreateAttachmentUploadUrl(${'$'}input: CreateAttachmentUploadUrl!) { createAttachmentUploadUrl(input: ${'$'}input) { url } }"

    public const val OPERATION_NAME: String = "CreateAttachmentUploadUrl"
  }
}
