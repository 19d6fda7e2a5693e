/*
 * Serializes the variables of UnlinkTagMutation as name/value pairs into an already open JSON
 * object. fromJson throws because the variables are never parsed. "transaction" is written only
 * when set, and "input" always follows.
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
import com.obvolin.obvolin.Tags.UnlinkTagMutation
import com.obvolin.obvolin.type.adapter.UnLinkTagInput_InputAdapter

object UnlinkTagMutation_VariablesAdapter : Adapter<UnlinkTagMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UnlinkTagMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UnlinkTagMutation,
  ) {
    // Optional.Absent omits the "transaction" key entirely, while Present(null) still writes the
    // key.
    if (value.transaction is Optional.Present) {
      writer.name("transaction")
      // present() unwraps the Present value, and NullableStringAdapter writes either the string or
      // JSON null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.transaction)
    }
    writer.name("input")
    // obj() nests the unlink input's fields inside their own object.
    UnLinkTagInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
