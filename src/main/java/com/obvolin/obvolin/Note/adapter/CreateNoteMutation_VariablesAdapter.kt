/*
 * Serializes CreateNoteMutation variables into the request JSON: an optional "transaction" value
 * first, then the required "input" object; reading them back is unsupported.
 */
package com.obvolin.obvolin.Note.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.Note.CreateNoteMutation
import com.obvolin.obvolin.type.adapter.CreateNoteInput_InputAdapter

object CreateNoteMutation_VariablesAdapter : Adapter<CreateNoteMutation> {
  /**
   * Variables only travel outward, so this direction just throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateNoteMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateNoteMutation,
  ) {
    // Optional.Absent skips the key entirely, so no transaction field is sent at all;
    // Present(null) still writes "transaction": null.
    if (value.transaction is Optional.Present) {
      writer.name("transaction")
      // present() unwraps the Optional and hands its value to the nullable string adapter.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.transaction)
    }
    writer.name("input")
    // obj() nests the input fields inside their own JSON object.
    CreateNoteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
