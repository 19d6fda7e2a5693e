/*
 * Describes the RemoveFromFavorites GraphQL mutation for the Apollo runtime, mirroring the add
 * operation with its own input type and result field. Callers set the optional transaction and
 * required input. The variables adapter serializes them, and the response adapter fills Data,
 * whose single Boolean holds removeSpaceFromFavorites.
 */
package com.obvolin.obvolin.Favorites

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Favorites.adapter.RemoveFromFavoritesMutation_ResponseAdapter
import com.obvolin.obvolin.Favorites.adapter.RemoveFromFavoritesMutation_VariablesAdapter
import com.obvolin.obvolin.Favorites.selections.RemoveFromFavoritesMutationSelections
import com.obvolin.obvolin.type.RemoveSpaceFromFavoritesInput

data class RemoveFromFavoritesMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: RemoveSpaceFromFavoritesInput
) : Mutation<RemoveFromFavoritesMutation.Data> {
  override fun id(): String = OPERATION_ID
 
  override fun document(): String = OPERATION_DOCUMENT
 
  override fun name(): String = OPERATION_NAME
 
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the variables adapter, passing this instance so it can read transaction and
    // input.
    RemoveFromFavoritesMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RemoveFromFavoritesMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // The data root typed as the schema Mutation type, carrying the selections that decide which
    // response fields are read.
    return CompiledField.Builder(
            name = "data",
            type = com.obvolin.obvolin.type.Mutation.type
        )
          .selections(RemoveFromFavoritesMutationSelections.__root)
          .build()
  }

  data class Data(
    val removeSpaceFromFavorites: Boolean
  ) : Mutation.Data { }

  companion object {
    const val OPERATION_ID: String =
        "45236a539a1b3ab154672f8aa367b73ef1352c8cd645f339482d8e227741262c"
 
    /**
     * Escaped dollar signs stop Kotlin string templating, leaving $transaction and $input as
     * GraphQL variable references.
     */
    val OPERATION_DOCUMENT: String = "mutation RemoveFromFavorites(\$transaction: String, \$input: RemoveSpaceFromFavoritesInput!) { removeSpaceFromFavorites(transaction: \$transaction, input: \$input) }"
 
    const val OPERATION_NAME: String = "RemoveFromFavorites"
  }
}
