/*
 * Reads and writes the response of AddToFavoritesMutation, a single non-null Boolean named
 * addSpaceToFavorites. Both methods work inside a JSON object the caller has already opened.
 */
package com.obvolin.obvolin.Favorites.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Favorites.AddToFavoritesMutation

object AddToFavoritesMutation_ResponseAdapter {

  object Data : Adapter<AddToFavoritesMutation.Data> {
    val RESPONSE_NAMES = listOf("addSpaceToFavorites")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddToFavoritesMutation.Data {
      var addSpaceToFavorites: Boolean? = null
      // Each 0 from selectName reads the value, and a repeated key overwrites the earlier one; any
      // other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addSpaceToFavorites = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the variable is still null and the !! throws a
      // NullPointerException.
      return AddToFavoritesMutation.Data(
        addSpaceToFavorites = addSpaceToFavorites!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddToFavoritesMutation.Data) {
      writer.name("addSpaceToFavorites")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.addSpaceToFavorites)
    }
  }
}
