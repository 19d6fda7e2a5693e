/*
 * Describes the AddToFavorites GraphQL mutation for the Apollo runtime. It holds the optional
 * transaction and required input variables, and returns the operation text, name and id. Writing
 * variables and reading the response are handed to the matching adapters, which read the response
 * into Data.
 */
package com.obvolin.obvolin.Favorites

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Favorites.adapter.AddToFavoritesMutation_ResponseAdapter
import com.obvolin.obvolin.Favorites.adapter.AddToFavoritesMutation_VariablesAdapter
import com.obvolin.obvolin.Favorites.selections.AddToFavoritesMutationSelections
import com.obvolin.obvolin.type.AddSpaceToFavoritesInput

data class AddToFavoritesMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: AddSpaceToFavoritesInput
) : Mutation<AddToFavoritesMutation.Data> {
  override fun id(): String = OPERATION_ID
 
  override fun document(): String = OPERATION_DOCUMENT
 
  override fun name(): String = OPERATION_NAME
 
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes transaction and input through the variables adapter with the scalar adapters passed
    // in.
    AddToFavoritesMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = AddToFavoritesMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // Roots reading at a field named data of the schema Mutation type, with the selections listing
    // which fields beneath it to read.
    return CompiledField.Builder(
            name = "data",
            type = com.obvolin.obvolin.type.Mutation.type
        )
          .selections(AddToFavoritesMutationSelections.__root)
          .build()
  }

  data class Data(
    val addSpaceToFavorites: Boolean
  ) : Mutation.Data { }

  companion object {
    const val OPERATION_ID: String =
        "b992728e4b9dd5bb41f901e6db15d4a7fb08546067322bd1a247fc196ee32fac"
 
    /**
     * The dollar signs are escaped so that Kotlin keeps $transaction and $input as literal GraphQL
     * variables instead of string templates.
     */
    val OPERATION_DOCUMENT: String = "mutation AddToFavorites(\$transaction: String, \$input: AddSpaceToFavoritesInput!) { addSpaceToFavorites(transaction: \$transaction, input: \$input) }"
 
    const val OPERATION_NAME: String = "AddToFavorites"
  }
}
