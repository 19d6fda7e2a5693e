/*
 * Writes a TaskCustomFieldCurrencyValueInput as request JSON. currency is required and always
 * written, while value is an optional double written only when it is present. Reading the type
 * back always throws.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.TaskCustomFieldCurrencyValueInput

object TaskCustomFieldCurrencyValueInput_InputAdapter : Adapter<TaskCustomFieldCurrencyValueInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskCustomFieldCurrencyValueInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TaskCustomFieldCurrencyValueInput,
  ) {
    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    // With Optional.Absent the value key is omitted. With Present(null) it is written as JSON
    // null, and with Present(12.5) it is written as 12.5.
    if (value.value is Optional.Present) {
      writer.name("value")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.value)
    }
  }
}
