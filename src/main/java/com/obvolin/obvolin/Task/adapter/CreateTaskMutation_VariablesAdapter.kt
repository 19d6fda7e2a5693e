/*
 * Writes the variables of CreateTaskMutation as JSON entries. It opens no object itself, so an
 * enclosing object must already be open on the writer. fromJson throws, as these variables are
 * only sent. The optional "transaction" entry precedes the mandatory "input" object.
 */
package com.obvolin.obvolin.Task.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.Task.CreateTaskMutation
import com.obvolin.obvolin.type.adapter.CreateTaskInput_InputAdapter

object CreateTaskMutation_VariablesAdapter : Adapter<CreateTaskMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateTaskMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateTaskMutation,
  ) {
    // When transaction is Optional.Absent, no key is written at all, which differs from sending
    // the key as null.
    if (value.transaction is Optional.Present) {
      writer.name("transaction")
      // present() unwraps the value, and NullableStringAdapter writes the string or a JSON null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.transaction)
    }
    writer.name("input")
    // obj() opens and closes a nested object around the task input's fields.
    CreateTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
