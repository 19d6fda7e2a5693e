/*
 * Describes one GraphQL mutation for the Apollo Kotlin client: it sends a RequestFileUploadInput
 * and gets back a single url string under requestFileUpload. The client reads id, name and
 * document to build the request, then calls serializeVariables to write the input through the
 * variables adapter. It decodes the response with the adapter from adapter() into Data, which
 * wraps a RequestFileUpload holding the url. rootField describes the same selection set against
 * the schema's Mutation type.
 */
package com.obvolin.obvolin

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.adapter.RequestFileUploadMutation_ResponseAdapter
import com.obvolin.obvolin.adapter.RequestFileUploadMutation_VariablesAdapter
import com.obvolin.obvolin.selections.RequestFileUploadMutationSelections
import com.obvolin.obvolin.type.RequestFileUploadInput

/**
 * Generate a URL for uploading a file.
 */
public data class RequestFileUploadMutation(
  public val input: RequestFileUploadInput,
) : Mutation<RequestFileUploadMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the variables object from this instance's input. Because the class is a data class,
    // two mutations built from equal inputs compare equal.
    RequestFileUploadMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = RequestFileUploadMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.obvolin.obvolin.type.Mutation.type)
      .selections(RequestFileUploadMutationSelections.__root)
      .build()

  /**
   * @param requestFileUpload Generate a URL for uploading a file.
   */
  public data class Data(
    public val requestFileUpload: RequestFileUpload,
  ) : Mutation.Data

  /**
   * Generate a URL for uploading a file.
   */
  public data class RequestFileUpload(
    public val url: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "6cfdaa056a0c0ec1782ec9f716978a056ec18d275309dce713c139a89042cfde"

    public val OPERATION_DOCUMENT: String
      get() = "mutation RequestFileUpload(${'$'}input: RequestFileUploadInput!) { requestFileUpload(input: ${'$'}input) { url } }"

    public const val OPERATION_NAME: String = "RequestFileUpload"
  }
}
