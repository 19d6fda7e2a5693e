/*
 * Converts the DeleteUserMutation response data between JSON and DeleteUserMutation.Data, which
 * holds one required Boolean under the key deleteUser.
 */
package com.obvolin.obvolin.User.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.User.DeleteUserMutation

object DeleteUserMutation_ResponseAdapter {

  object Data : Adapter<DeleteUserMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteUserMutation.Data {
      var _deleteUser: Boolean? = null
      while (true) {
        // For {"deleteUser": true} selectName gives 0 and the flag becomes true; any other result
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteUser = BooleanAdapter
            .fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // If the key never appeared, the flag is still null and !! throws a NullPointerException.
      return DeleteUserMutation.Data(
        deleteUser = _deleteUser!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteUserMutation.Data,
    ) {
      writer.name("deleteUser")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteUser)
    }
  }
}
