/*
 * Writes the variables of DeleteAppConnectionMutation, one required input object, into the JSON
 * object the caller has opened.
 */
package com.obvolin.obvolin.Auth.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.DeleteAppConnectionMutation
import com.obvolin.obvolin.type.adapter.DeleteAppConnectionInput_InputAdapter

object DeleteAppConnectionMutation_VariablesAdapter : Adapter<DeleteAppConnectionMutation> {
  /**
   * Any call throws IllegalStateException, as these variables are sent and never parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteAppConnectionMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteAppConnectionMutation,
  ) {
    // obj() wraps the input adapter's fields in braces, so the request holds "input":{...} on
    // every call.
    writer.name("input")
    DeleteAppConnectionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
