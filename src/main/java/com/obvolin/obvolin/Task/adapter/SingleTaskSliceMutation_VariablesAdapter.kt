/*
 * Serializes the variables of SingleTaskSliceMutation into JSON and supports writing only.
 * transaction is an Optional string and is emitted only when present. deleteInput and createInput
 * are always written, each through its input-type adapter wrapped by obj() so it appears as a
 * nested object.
 */
package com.obvolin.obvolin.Task.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Task.SingleTaskSliceMutation
import com.obvolin.obvolin.type.adapter.CreateTaskInput_InputAdapter
import com.obvolin.obvolin.type.adapter.DeleteTaskInput_InputAdapter

object SingleTaskSliceMutation_VariablesAdapter : Adapter<SingleTaskSliceMutation> {
  /**
   * Throws IllegalStateException on every call, since this adapter only writes.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleTaskSliceMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleTaskSliceMutation) {
    // Only Optional.Present emits the key: Absent leaves transaction out entirely, while
    // Present(null) writes an explicit null via NullableStringAdapter.
    if (value.transaction is Optional.Present) {
      writer.name("transaction")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.transaction)
    }
    // Both inputs are non-optional, so their keys are written unconditionally, deleteInput before
    // createInput.
    writer.name("deleteInput")
    DeleteTaskInput_InputAdapter.obj()
          .toJson(writer, customScalarAdapters, value.deleteInput)
    writer.name("createInput")
    CreateTaskInput_InputAdapter.obj()
          .toJson(writer, customScalarAdapters, value.createInput)
  }
}
