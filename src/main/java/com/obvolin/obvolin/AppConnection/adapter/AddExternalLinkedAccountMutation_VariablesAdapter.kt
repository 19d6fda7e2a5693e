/*
 * Writes the variables of AddExternalLinkedAccountMutation as fields of a JSON object that is
 * already open: an optional transaction, then the required input object.
 */
package com.obvolin.obvolin.AppConnection.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.AppConnection.AddExternalLinkedAccountMutation
import com.obvolin.obvolin.type.adapter.AddExternalLinkedAccountInput_InputAdapter

object AddExternalLinkedAccountMutation_VariablesAdapter : Adapter<AddExternalLinkedAccountMutation> {
  /**
   * Variables are only sent and never read back, so any call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddExternalLinkedAccountMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddExternalLinkedAccountMutation,
  ) {
    // Absent leaves the key out, and Present("t1") writes "transaction":"t1". Because
    // StringAdapter is non-null, a present value is never null.
    if (value.transaction is Optional.Present) {
      writer.name("transaction")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.transaction)
    }
    writer.name("input")
    // obj() wraps the input fields in braces, which gives "input":{...}.
    AddExternalLinkedAccountInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
