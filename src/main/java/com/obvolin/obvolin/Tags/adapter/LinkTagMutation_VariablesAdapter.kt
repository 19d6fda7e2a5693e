/*
 * Serializes the variables of LinkTagMutation into an already open JSON object: an optional
 * "transaction" entry, then the required "input" object. Reading the variables back is
 * unsupported, and fromJson throws.
 */
package com.obvolin.obvolin.Tags.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.Tags.LinkTagMutation
import com.obvolin.obvolin.type.adapter.LinkTagInput_InputAdapter

object LinkTagMutation_VariablesAdapter : Adapter<LinkTagMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LinkTagMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LinkTagMutation,
  ) {
    // Only Optional.Present writes the key. Absent leaves it out entirely instead of sending null.
    if (value.transaction is Optional.Present) {
      writer.name("transaction")
      // After present() unwraps the value, NullableStringAdapter writes either the string or a
      // JSON null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.transaction)
    }
    writer.name("input")
    // obj() wraps the link input's fields in a nested JSON object.
    LinkTagInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
