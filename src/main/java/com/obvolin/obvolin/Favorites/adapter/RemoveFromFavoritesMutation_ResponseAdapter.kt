/*
 * Reads and writes the response of RemoveFromFavoritesMutation, a single non-null Boolean named
 * removeSpaceFromFavorites. Both methods act inside a JSON object the caller has already opened,
 * and neither opens nor closes one.
 */
package com.obvolin.obvolin.Favorites.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Favorites.RemoveFromFavoritesMutation

object RemoveFromFavoritesMutation_ResponseAdapter {

  object Data : Adapter<RemoveFromFavoritesMutation.Data> {
    val RESPONSE_NAMES = listOf("removeSpaceFromFavorites")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFromFavoritesMutation.Data {
      var removeSpaceFromFavorites: Boolean? = null
      // Each 0 from selectName reads the value, so a repeated key keeps the last one; any other
      // result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> removeSpaceFromFavorites = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key leaves the variable null, and the !! throws.
      return RemoveFromFavoritesMutation.Data(
        removeSpaceFromFavorites = removeSpaceFromFavorites!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFromFavoritesMutation.Data) {
      writer.name("removeSpaceFromFavorites")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.removeSpaceFromFavorites)
    }
  }
}
